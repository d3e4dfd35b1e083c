/*
 * Builds the Compose UI of an audio recorder screen. It covers the recording layout and action
 * bar, the status and elapsed-time texts, a live level waveform, the quick-settings and status
 * bars, a preview MREC ad region, and the confirm and warning dialogs; two plain helpers find the
 * Application and report missing serialized fields. Each composable opens a restart group, folds
 * per-argument change checks into a dirty bitmask, skips its body when the mask reports no change,
 * caches callbacks and effects in remembered slots where needed, and finally gives the restart
 * scope an object holding its arguments. RecorderLayout collects the settings view model's UI
 * state and levels, launches keyed side effects and passes the current state down to ActionBar,
 * while RecorderScreen forwards to RecorderContent, which wraps its main content in PreviewMrecAd.
 * Conditional UI opens a replace group with a distinct key per branch, so slots remembered in one
 * branch are not matched against the other.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.google.android.gms.ads.AdSize;
import com.telrodor.recorder.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlinx.serialization.MissingFieldException;

/**
 * Abstract holder of static functions only. No instance state exists here, so all state lives
 * either in the composer's slot table or in the arguments each caller passes.
 */
public abstract class RecorderScreens
{
    /**
     * Shows the recording actions inside an animated-visibility container and owns a saveable flag
     * that opens ConfirmDialog, whose confirm callback receives onCancel. The defaults mask works
     * like default arguments: bit 8 set means cancelEnabled was not supplied and is forced to
     * false inside the defaults block. phase only feeds the change mask and the skip decision; the
     * body never reads it otherwise.
     */
    public static final void RecordingActionsBar(Clip modifier, SessionPhase phase, boolean visible, boolean cancelEnabled,
            ActionCallback onCancel, ComposeBlock content, ContentCallback onMore, UiComposer composer, int changed,
            int defaults) {
        // getClass() on phase and onCancel throws NullPointerException for a null argument before
        // the restart group is opened.
        phase.getClass();
        onCancel.getClass();
        composer.startRestartGroup(-439482711);
        // Each argument owns a three-bit slot starting at bit 1: the slot's low bit means
        // unchanged and the next bit means changed, so phase uses 16/32 (slot 1) and visible uses
        // 128/256 (slot 2). Bits the caller already set in changed are ORed in and kept.
        // modifier's slot 0 gets no check of its own and only carries what changed supplies.
        int dirty = (composer.changedInt(phase.ordinal()) ? 32 : 16) | changed | (composer.changedBoolean(visible) ? 256 : 128);
        // When the cancelEnabled default applies, 0xc00 sets both low bits of slot 3, which the
        // skip test reads as unchanged; otherwise the value is compared only if the caller left
        // that slot empty.
        int cancelDefault = defaults & 8;
        if (cancelDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(cancelEnabled) ? 2048 : 1024;
        }
        int dirty1 = dirty | (composer.changedInstance(onCancel) ? 16384 : 8192)
                | (composer.changedInstance(onMore) ? 1048576 : 524288);
        boolean matched = true;
        // The mask 0x92493 picks bit 0 (the force bit) and the low bit of slots 0 to 6; the body
        // is skipped only when the masked value equals 0x92492 (599186), meaning all seven read
        // unchanged. Example: if only onMore changed, slot 6 holds 0x100000 instead of 0x80000,
        // bit 19 drops out of the masked value, it no longer equals 599186, and the body runs.
        if (composer.shouldExecute(dirty1 & 1, (0x92493 & dirty1) != 599186)) {
            composer.startDefaults();
            // With bit 0 of changed set and the defaults still valid, the defaults block is
            // skipped to its end and the passed cancelEnabled is kept; otherwise the false default
            // is applied here, between startDefaults and endDefaults.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else if (cancelDefault != 0) {
                cancelEnabled = false;
            }
            composer.endDefaults();
            // The dialog flag is a saveable value with no keys, so it is created once through
            // CancelDialogStateInit and then survives recomposition; the initializer itself is
            // remembered in a slot so the same instance is passed on every run.
            Object[] inputs = new Object[0];
            Object remembered = composer.rememberedValue();
            EmptySlotMarker empty = ComposerEmptySlot.EMPTY;
            if (remembered == empty) {
                remembered = new CancelDialogStateInit();
                composer.updateRememberedValue(remembered);
            }
            MutableValue showDialog = (MutableValue) Saveables.remember(inputs, (ContentCallback) remembered, composer, 48);
            // Resolved on every run and handed to the content lambda together with the dialog flag
            // and onCancel.
            String description = Strings.get(R.string.recording_cancel_description, composer);
            // While the flag is true, ConfirmDialog is composed in its own replace group; the
            // false branch opens an empty group under another key so the two slot layouts stay
            // apart.
            if ((Boolean) showDialog.getValue()) {
                composer.startReplaceGroup(-1568631733);
                boolean stateChanged = composer.changed(showDialog);
                Object dismiss = composer.rememberedValue();
                // The dismiss callback closes over showDialog and is rebuilt only when that state
                // object differs or the slot is still empty.
                if (stateChanged || dismiss == empty) {
                    dismiss = new CancelDialogDismiss(showDialog);
                    composer.updateRememberedValue(dismiss);
                }
                ContentCallback onDismiss = (ContentCallback) dismiss;
                // (0xe000 & dirty1) == 16384 means onCancel's slot 4 reported changed; then
                // matched, which is true, forces a new CancelDialogConfirm, so the confirm
                // callback holds the current onCancel and the current flag.
                boolean confirmChanged = composer.changed(showDialog) | ((0xe000 & dirty1) != 16384 ? false : matched);
                Object confirm = composer.rememberedValue();
                if (confirmChanged || confirm == empty) {
                    confirm = new CancelDialogConfirm(onCancel, showDialog);
                    composer.updateRememberedValue(confirm);
                }
                ConfirmDialog(onDismiss, (ContentCallback) confirm, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1568403015);
                composer.end(false);
            }
            // Entry motion is a 280 ms slide tween with SLIDE_IN easing combined with a 280 ms
            // fade-in; exit is a 300 ms fade-out only. The slide offset comes from SlideOffset,
            // remembered once because its constructor takes no inputs.
            TweenAnimation slideTween = AnimationSpecs.tween(280, 2, Easings.SLIDE_IN);
            Object offset = composer.rememberedValue();
            if (offset == empty) {
                offset = new SlideOffset();
                composer.updateRememberedValue(offset);
            }
            ActionCallback offsetOf = (ActionCallback) offset;
            SlideInOffset slideIn = new SlideInOffset(offsetOf);
            VisibilitySpec defaultSpec = Transitions.DEFAULT_SPEC;
            // animatedVisibility takes visible first, so dirty1 >> 6 & 0xe moves visible's slot 2
            // (bits 7-9) into slot 0: a changed visible (256) becomes 4 and an unchanged one (128)
            // becomes 2. The content lambda captures cancelEnabled after defaulting, so a
            // defaulted call passes false into RecordingActionsContent.
            VisibilityAnimations.animatedVisibility(visible, modifier,
                    new EnterSpec(new TransitionSet(null, new SlideSpec(slideIn, slideTween), null, null, null, 125))
                            .plus(Transitions.fadeIn(AnimationSpecs.tween(280, 6, null), 2)),
                    Transitions.fadeOut(AnimationSpecs.tween(300, 6, null), 2), null,
                    ComposeLambdas.create(1641295057,
                            new RecordingActionsContent(cancelEnabled, onMore, showDialog, description, onCancel, content), composer),
                    composer, dirty1 >> 6 & 0xe | 0x30c30, 16);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, it gets an object holding every argument plus the original
        // changed and defaults masks, so a later restart of this group can repeat the call with
        // the same inputs and the same defaulting.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RecordingActionsBarUpdate(modifier, phase, visible, cancelEnabled, onCancel, content, onMore,
                    changed, defaults);
        }
    }

    /**
     * Composes an alert whose confirm button content wraps onConfirm and whose dismiss button
     * content wraps onDismiss; onDismiss is also the first argument of Dialogs.alert, and the icon
     * and title come from SharedContent. It keeps no state of its own, so callers own the
     * visibility flag and clear it through these callbacks.
     */
    public static final void ConfirmDialog(ContentCallback onDismiss, ContentCallback onConfirm, UiComposer composer, int changed) {
        composer.startRestartGroup(946994236);
        int dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed | (composer.changedInstance(onConfirm) ? 32 : 16);
        // Only two slots are tracked: 0x13 picks bit 0 and the low bits of slots 0 and 1, and 18
        // (2 + 16) means both callbacks unchanged and no forced run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // dirty & 0xe forwards onDismiss's slot unchanged because onDismiss is also the first
            // argument of Dialogs.alert; the remaining bits are fixed flags for the other
            // arguments.
            Dialogs.alert(onDismiss, ComposeLambdas.create(1782748386, new ConfirmContent(onConfirm), composer), null,
                    ComposeLambdas.create(-2024171804, new DismissContent(onDismiss), composer),
                    SharedContent.confirmDialogIcon, SharedContent.confirmDialogTitle, 0L, composer,
                    dirty & 0xe | 0x1b0c30, 148);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ConfirmDialogUpdate(onDismiss, onConfirm, changed);
        }
    }

    /**
     * Lays out the preview content with an optional medium-rectangle ad, deciding from the ad
     * controller's state map whether the PreviewMrec banner has loaded, and reporting visibility
     * through a disposable effect keyed on visible. Its slot order does not follow the parameter
     * order: visible and ads use slots 0 and 1, slots 2 and 3 hold change checks on null, and
     * onVisibilityChanged, content, header and overlay use slots 4 to 7.
     */
    public static final void PreviewMrecAd(boolean visible, AdController ads, ActionCallback onVisibilityChanged,
            ComposeBlock content, ComposeBlock header, SideEffect overlay, UiComposer composer, int changed) {
        composer.startRestartGroup(442999538);
        int dirty;
        // Each slot is compared only when the caller left it empty; a caller that already knows a
        // slot's state, as RecorderContent does, passes those bits in and the check is saved.
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed selects an identity comparison (changedInstance) for ads instead
            // of changed.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(ads) : composer.changedInstance(ads)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(null) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(null) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onVisibilityChanged) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(content) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(header) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(overlay) ? 8388608 : 4194304;
        }
        boolean matched = true;
        // 0x492493 adds bit 22 to the usual mask, so slots 0 to 7 must all read unchanged
        // (0x492492, 4793490) for the body to be skipped.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            boolean mrecLoaded;
            // Without a controller the banner counts as not loaded. Each branch has its own
            // replace group because only the non-null branch collects state and therefore occupies
            // slots.
            if (ads != null) {
                composer.startReplaceGroup(-1034759399);
                // adStates is collected as state, so a change to any banner's load state
                // recomposes this function; only a PreviewMrec entry equal to Loaded gives true,
                // and a missing entry yields null, which compares as not loaded.
                mrecLoaded = ((Map) StateFactory.collect(ads.adStates, composer).getValue())
                        .get(BannerKind.PreviewMrec) == LoadState.Loaded;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1034607685);
                composer.end(false);
                mrecLoaded = false;
            }
            // The effect receives a state holding the latest onVisibilityChanged instead of the
            // callback itself, so a new callback instance reaches the running effect while the
            // effect stays keyed only on visible.
            MutableValue latestCallback = StateCreator.rememberUpdated(onVisibilityChanged, composer);
            Boolean visibleKey = visible;
            // The effect object is rebuilt when that holder changes or visible's slot reports
            // changed ((dirty & 0xe) == 4).
            boolean effectChanged = composer.changed(latestCallback) | ((dirty & 0xe) != 4 ? false : matched);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == ComposerEmptySlot.EMPTY) {
                effect = new PreviewMrecAdEffect(latestCallback, visible);
                composer.updateRememberedValue(effect);
            }
            // Keyed on visible: each flip of visible disposes the previous run and starts the
            // PreviewMrecAdEffect object again with the new value.
            SideEffects.disposableEffect(visibleKey, (ActionCallback) effect, composer);
            ScrollPosition scroll = Scrolling.remember(composer);
            // The container fills the width on both branches and also fills the height while
            // visible; PreviewMrecContent places header, content, overlay and ad, receiving the
            // remembered scroll position and mrecLoaded.
            ConstraintBoxes.box(Sizes.FILL_WIDTH.then(visible ? Sizes.FILL_HEIGHT : Modifiers.INSTANCE), null,
                    ComposeLambdas.create(1053787356,
                            new PreviewMrecContent(visible, scroll, overlay, ads, mrecLoaded, header, content), composer),
                    composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PreviewMrecAdUpdate(visible, ads, onVisibilityChanged, content, header, overlay, changed);
        }
    }

    /**
     * Shows the feedback prompt in a rounded surface whose vertical offset is driven by an
     * animated entrance value, so it moves in as feedbackState.visible turns true and jumps out at
     * once when it turns false. FeedbackOffset combines that value with a 12 dp distance already
     * converted to pixels.
     */
    public static final void FeedbackButton(FeedbackState feedbackState, ActionCallback onAction, UiComposer composer, int changed) {
        feedbackState.getClass();
        boolean shown = feedbackState.visible;
        onAction.getClass();
        composer.startRestartGroup(622859795);
        int dirty = (composer.changed(feedbackState) ? 4 : 2) | changed | (composer.changedInstance(onAction) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Target is 1 when shown and 0 when hidden; the tween lasts 180 ms on the way in but 0
            // ms on the way out. Example: visible turning true animates 0 to 1 over 180 ms with
            // ENTRANCE easing, while turning false snaps straight to 0.
            AnimatedState entrance = FloatAnimations.animate(shown ? 1.0F : 0.0F,
                    AnimationSpecs.tween(shown ? 180 : 0, 2, Easings.ENTRANCE), "feedbackEntrance", composer, 3072, 20);
            // 12 dp is converted with the current density on each run; at density 2.5 this is 30
            // px, and a density change rebuilds the offset callback through changedFloat.
            float slidePx = ((ScreenDensity) composer.consume(CompositionLocals.DENSITY)).toPx(12.0F);
            Clip tagged = FeedbackSlot.tag(Sizes.FILL_WIDTH, "preview_feedback_slot");
            boolean offsetChanged = composer.changed(entrance) | composer.changedFloat(slidePx);
            Object remembered = composer.rememberedValue();
            EmptySlotMarker empty = ComposerEmptySlot.EMPTY;
            if (offsetChanged || remembered == empty) {
                remembered = new FeedbackOffset(slidePx, entrance);
                composer.updateRememberedValue(remembered);
            }
            Clip offsetModifier = Offsets.offset(tagged, (ActionCallback) remembered);
            Clip hiddenModifier = Modifiers.INSTANCE;
            // While hidden, Semantics.clearAndSet with a ZeroCallback(1), remembered once, is
            // applied on top of the plain modifier; while shown, an empty group stands in and
            // hiddenModifier stays the plain modifier.
            if (!shown) {
                composer.startReplaceGroup(1567829355);
                Object hide = composer.rememberedValue();
                if (hide == empty) {
                    hide = new ZeroCallback(1);
                    composer.updateRememberedValue(hide);
                }
                hiddenModifier = Semantics.clearAndSet(hiddenModifier, (ActionCallback) hide);
            } else {
                composer.startReplaceGroup(1567830299);
            }
            // One end call closes whichever replace group the branch above opened.
            composer.end(false);
            Clip surfaceModifier = offsetModifier.then(hiddenModifier);
            CornerShape shape = Shapes.rounded(24.0F);
            LocalKey colorsKey = ColorSchemes.LOCAL;
            // Colors are read from the color scheme local on each run: surfaceHigh for the
            // container and onSurface for content, on a 24 dp rounded shape.
            Surfaces.surface(surfaceModifier, shape, ((Palette) composer.consume(colorsKey)).surfaceHigh,
                    ((Palette) composer.consume(colorsKey)).onSurface, 0.0F, 0.0F,
                    ComposeLambdas.create(-1284486866, new FeedbackContent(feedbackState, onAction), composer),
                    composer, 12582912, 112);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new FeedbackButtonUpdate(feedbackState, onAction, changed);
        }
    }

    /**
     * Builds a column that fills the width and centers its children horizontally, holding two
     * boxes: a label area at least 24 dp tall that shows the ad label when showLabel is true, and
     * a fixed 300 x 250 dp area with the PreviewMrec banner or, with no controller, a placeholder.
     * The layout nodes are emitted directly, each opened with startReusableNode and closed with
     * end(true).
     */
    public static final void PreviewMrecRegion(AdController ads, boolean showLabel, UiComposer composer, int changed) {
        composer.startRestartGroup(1505107913);
        // Slot 1 is filled by a change check on null and showLabel sits in slot 2; the test 0x93 /
        // 146 covers bit 0 and slots 0 to 2.
        int dirty = changed | (composer.changedInstance(ads) ? 4 : 2) | (composer.changedInstance(null) ? 32 : 16)
                | (composer.changedBoolean(showLabel) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Clip regionModifier = FeedbackSlot.tag(Sizes.FILL_WIDTH, "recorder_preview_mrec_region");
            HorizontalAlign centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.TOP, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Clip columnModifier = ModifierMaterializer.materialize(composer, regionModifier);
            UiNode.COMPANION.getClass();
            // On first composition the composer is inserting and creates a new layout node; on
            // later runs it reuses the node at this position. The outer node then has its measure
            // policy, locals and key hash set, NodeUpdates.commit called, and the modifier set;
            // nested nodes use NodeKeys.apply for the key-hash step.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeConstructors.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            MeasurePolicySetter setMeasurePolicy = NodeSetters.MEASURE_POLICY;
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            LocalMapSetter setLocalMap = NodeSetters.LOCAL_MAP;
            NodeUpdates.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            KeyHashSetter setKeyHash = NodeSetters.KEY_HASH;
            NodeUpdates.set(setKeyHash, composer, keyHashValue);
            NodeUpdates.commit(composer);
            ModifierSetter setModifier = NodeSetters.MODIFIER;
            NodeUpdates.set(setModifier, composer, columnModifier);
            Modifiers base = Modifiers.INSTANCE;
            // NaN as the maximum leaves only a 24 dp minimum, so the label area keeps at least
            // that height when showLabel is false and the ad box below stays at the same offset.
            Clip labelAreaModifier = Sizes.heightIn(base, 24.0F, Float.NaN);
            BoxAlign center = Alignments.CENTER;
            LayoutPolicy labelPolicy = BoxPolicies.measurePolicy(center, false);
            int labelKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap labelLocals = composer.currentLocalMap();
            Clip labelModifier = ModifierMaterializer.materialize(composer, labelAreaModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, labelPolicy);
            NodeUpdates.set(setLocalMap, composer, labelLocals);
            NodeKeys.apply(labelKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, labelModifier);
            if (showLabel) {
                composer.startReplaceGroup(1274729696);
                String label = Strings.get(R.string.ad_label, composer);
                TextStyleHolder labelStyle = ((TypographyHolder) composer.consume(TypographyLocals.LOCAL)).labelStyle;
                RecorderStatusTextHolder.text(label, null, ((Palette) composer.consume(ColorSchemes.LOCAL)).onSurfaceVariant, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1274955965);
                composer.end(false);
            }
            composer.end(true);
            // 300 x 250 dp matches AdSize.MEDIUM_RECTANGLE, which the banner below requests and
            // which fills this box through FILL_SIZE.
            Clip adAreaModifier = FeedbackSlot.tag(Sizes.dimensions(base, 300.0F, 250.0F), "recorder_preview_mrec");
            LayoutPolicy adPolicy = BoxPolicies.measurePolicy(center, false);
            int adKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap adLocals = composer.currentLocalMap();
            Clip adModifier = ModifierMaterializer.materialize(composer, adAreaModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, adPolicy);
            NodeUpdates.set(setLocalMap, composer, adLocals);
            NodeKeys.apply(adKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, adModifier);
            if (ads != null) {
                composer.startReplaceGroup(-1061791116);
                AdSize mrecSize = AdSize.MEDIUM_RECTANGLE;
                mrecSize.getClass();
                FillModifier fillSize = Sizes.FILL_SIZE;
                // dirty & 0xe forwards ads's own slot as slot 0 because ads is also the first
                // argument of AdViews.banner; 0xc38 supplies fixed bits for the other arguments.
                AdViews.banner(ads, BannerKind.PreviewMrec, mrecSize, fillSize, composer, 0xc38 | dirty & 0xe);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1061519091);
                AdViews.placeholder(Sizes.FILL_SIZE, composer, 6);
                composer.end(false);
            }
            // The first end(true) closes the ad box and the second closes the column opened at the
            // top.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PreviewMrecRegionUpdate(ads, showLabel, changed);
        }
    }

    /**
     * Places BottomBandContent in a centered box at least 80 dp tall. The content lambda is
     * invoked directly with a modifier that pads 16 dp horizontally and 8 dp vertically, caps the
     * width at 720 dp, then fills the width and sets a 64 dp minimum height. visible, pauseVisible
     * and the three callbacks are captured by the content lambda rather than read here.
     */
    public static final void LandscapeBottomBand(RecorderUiState uiState, boolean visible, boolean pauseVisible,
            ActionCallback playCallback, ContentCallback floatingCallback, ContentCallback editCallback, Clip modifier,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-1540392727);
        int dirty = changed | (composer.changed(uiState) ? 4 : 2) | (composer.changedBoolean(visible) ? 32 : 16)
                | (composer.changedBoolean(pauseVisible) ? 256 : 128) | (composer.changedInstance(playCallback) ? 2048 : 1024)
                | (composer.changedInstance(floatingCallback) ? 16384 : 8192)
                | (composer.changedInstance(editCallback) ? 131072 : 65536);
        // Skipped only when slots 0 to 6 all read unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            ComposeBlock bandContent = ComposeLambdas.create(1336685949,
                    new BottomBandContent(visible, uiState, playCallback, editCallback, pauseVisible, floatingCallback), composer);
            Clip bandModifier = FeedbackSlot.tag(Sizes.heightIn(modifier, 80.0F, Float.NaN), "landscape_bottom_band");
            LayoutPolicy boxPolicy = BoxPolicies.measurePolicy(Alignments.CENTER, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Clip boxModifier = ModifierMaterializer.materialize(composer, bandModifier);
            UiNode.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(NodeSetters.MEASURE_POLICY, composer, boxPolicy);
            NodeUpdates.set(NodeSetters.LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(NodeSetters.KEY_HASH, composer, keyHashValue);
            NodeUpdates.commit(composer);
            NodeUpdates.set(NodeSetters.MODIFIER, composer, boxModifier);
            bandContent.invoke(Sizes.heightIn(Sizes.widthMax(Paddings.symmetric(Modifiers.INSTANCE, 16.0F, 8.0F), 720.0F)
                    .then(Sizes.FILL_WIDTH), 64.0F, Float.NaN), composer, 48);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LandscapeBottomBandUpdate(uiState, visible, pauseVisible, playCallback, floatingCallback,
                    editCallback, modifier, changed);
        }
    }

    /**
     * Thin entry point: after null checks on its four object arguments it composes RecorderContent
     * with the same arguments and passes its own change mask on, so RecorderContent does not
     * compare them a second time.
     */
    public static final void RecorderScreen(AdResult analysisResult, LibraryViewModel libraryViewModel,
            ActionCallback onTab, ActionCallback onEvent, boolean showAds, AdController ads,
            ActionCallback onAdVisibilityChanged, UiComposer composer, int changed) {
        analysisResult.getClass();
        libraryViewModel.getClass();
        onTab.getClass();
        onEvent.getClass();
        composer.startRestartGroup(-1780917600);
        int dirty = changed | (composer.changed(analysisResult) ? 4 : 2) | (composer.changed(libraryViewModel) ? 32 : 16)
                | (composer.changedInstance(onTab) ? 256 : 128) | (composer.changedInstance(onEvent) ? 2048 : 1024)
                | (composer.changedBoolean(showAds) ? 16384 : 8192) | (composer.changedInstance(ads) ? 131072 : 65536)
                | (composer.changedInstance(onAdVisibilityChanged) ? 1048576 : 524288);
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // 0xfffe & dirty passes slots 0 to 4 without bit 0, 0x70000 & dirty passes the ads
            // slot and 0x380000 & dirty the onAdVisibilityChanged slot; 0x40000 also sets bit 18,
            // which RecorderContent reads as a request to compare ads by instance.
            RecorderContent(analysisResult, libraryViewModel, onTab, onEvent, showAds, ads, onAdVisibilityChanged, composer,
                    dirty & 0x380000 | (0xfffe & dirty | 0x40000 | 0x70000 & dirty));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RecorderScreenUpdate(analysisResult, libraryViewModel, onTab, onEvent, showAds, ads,
                    onAdVisibilityChanged, changed);
        }
    }

    /**
     * Composes the recorder's main content inside PreviewMrecAd and owns three pieces of UI state:
     * a rename flag keyed on the recording id, a warning flag, and a feedback effect keyed on the
     * feedback timestamp, visibility, prompt and lifecycle config. The ad is withheld while
     * renaming, and the overlay given to PreviewMrecAd is the feedback slot, the prompt or
     * nothing, in that order of priority.
     */
    public static final void RecorderContent(AdResult analysisResult, LibraryViewModel libraryViewModel,
            ActionCallback onTab, ActionCallback onEvent, boolean showAds, AdController ads,
            ActionCallback onAdVisibilityChanged, UiComposer composer, int changed) {
        analysisResult.getClass();
        Recording recording = analysisResult.preview.recording;
        libraryViewModel.getClass();
        onTab.getClass();
        onEvent.getClass();
        composer.startRestartGroup(1196078866);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of changed selects an identity comparison for analysisResult, and bit 0x40
            // selects one for libraryViewModel.
            dirty = (((changed & 8) == 0 ? composer.changed(analysisResult) : composer.changedInstance(analysisResult)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(libraryViewModel) : composer.changedInstance(libraryViewModel))
                    ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onTab) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(showAds) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= ((0x40000 & changed) == 0 ? composer.changed(ads) : composer.changedInstance(ads)) ? 131072 : 65536;
        }
        // 0x6c00000 sets both low bits of slots 7 and 8, marking them static so the nine-slot test
        // below depends only on the seven arguments.
        int dirty1 = ((0x180000 & changed) == 0
                ? dirty | (composer.changedInstance(onAdVisibilityChanged) ? 1048576 : 524288)
                : dirty) | 0x6c00000;
        // Skipped only when the masked value equals 0x2492492 (38347922), that is when slots 0 to
        // 8 all read unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty1 & 1, (0x2492493 & dirty1) != 38347922)) {
            boolean editVisible = !analysisResult.isRenaming;
            // Keyed on recording.id: when another recording is shown, the rename flag starts over
            // from TitleStateInitializer instead of carrying the previous recording's value.
            Object[] renameKeys = {recording.id};
            Object remembered = composer.rememberedValue();
            EmptySlotMarker empty = ComposerEmptySlot.EMPTY;
            if (remembered == empty) {
                remembered = new TitleStateInitializer();
                composer.updateRememberedValue(remembered);
            }
            MutableValue showRename = (MutableValue) Saveables.remember(renameKeys, (ContentCallback) remembered, composer, 48);
            Object[] warningKeys = new Object[0];
            Object warningInit = composer.rememberedValue();
            if (warningInit == empty) {
                warningInit = new WarningStateInitializer();
                composer.updateRememberedValue(warningInit);
            }
            MutableValue showWarning = (MutableValue) Saveables.remember(warningKeys, (ContentCallback) warningInit, composer, 48);
            // The four keys restart the feedback effect when the timestamp, the visible flag, the
            // prompt or the lifecycle config changes; the effect object is also rebuilt when the
            // feedback or config instance differs or onEvent's slot reports changed.
            Object[] feedbackKeys = new Object[4];
            LibraryConfig lifecycle = ((LibraryHolder) composer.consume(ProvidersKt.LOCAL_HOLDER)).getConfig();
            FeedbackState feedback = analysisResult.feedback;
            long timestamp = feedback.timestamp;
            FeedbackPrompt prompt = feedback.prompt;
            feedbackKeys[0] = timestamp;
            feedbackKeys[1] = feedback.visible;
            feedbackKeys[2] = prompt;
            feedbackKeys[3] = lifecycle;
            boolean feedbackChanged = composer.changedInstance(feedback) | composer.changedInstance(lifecycle);
            int eventBits = dirty1 & 0x1c00;
            // eventBits == 2048 means onEvent's slot 3 (bits 10-12) holds the changed bit; the
            // rename callback below reuses the same test.
            boolean effectChanged = feedbackChanged | eventBits == 2048;
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new FeedbackEffect(feedback, lifecycle, onEvent, null);
                composer.updateRememberedValue(effect);
            }
            SideEffects.launchedEffectKeys(feedbackKeys, (SideEffect) effect, composer);
            MutableValue renameState = showRename;
            ComposeBlock mainContent = ComposeLambdas.create(-1559973600,
                    new RecorderMainContent(editVisible, renameState, libraryViewModel, onTab, analysisResult, showWarning, onEvent),
                    composer);
            // Ads are offered only when showAds is true and no rename is in progress.
            boolean adsVisible = showAds && !analysisResult.isRenaming;
            ComposeBlock overlay;
            // A pending feedback request with a prompt wins over the prompt card; the prompt card
            // shows only while shown and not dismissed; otherwise overlay is null and
            // PreviewMrecAd gets no overlay. Each outcome uses its own replace group key.
            if (feedback.pending && prompt != null) {
                composer.startReplaceGroup(1341644462);
                overlay = ComposeLambdas.create(544554164, new FeedbackSlotContent(feedback, onEvent), composer);
                composer.end(false);
            } else {
                PromptState promptState = analysisResult.prompt;
                if (promptState.shown && !promptState.dismissed) {
                    composer.startReplaceGroup(1341795897);
                    overlay = ComposeLambdas.create(1022501739, new PromptContent(analysisResult, onEvent, 1), composer);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1341885579);
                    composer.end(false);
                    overlay = null;
                }
            }
            ComposeBlock header = ComposeLambdas.create(-1183638108, new HeaderContent(analysisResult), composer);
            int shifted = dirty1 >> 15;
            // Maps these slots onto PreviewMrecAd's layout: dirty1 >> 12 & 0x70 moves ads (bits
            // 16-18) to slot 1, and 0xe000 & dirty1 >> 6 moves onAdVisibilityChanged (bits 19-21)
            // to slot 4. The shifted static slots 7 and 8 fill slots 2 and 3, and 0x1b0040 marks
            // content and header static and sets 0x40 so ads is compared by instance. visible and
            // overlay are left for PreviewMrecAd to check.
            PreviewMrecAd(adsVisible, ads, onAdVisibilityChanged, mainContent, header, overlay, composer,
                    shifted & 0x380 | (0x1b0040 | dirty1 >> 12 & 0x70) | shifted & 0x1c00 | 0xe000 & dirty1 >> 6);
            // Rename card: SubtitleAction closes over onEvent and the flag, so it is rebuilt when
            // either changes, while SubtitleClear needs only the flag. The card is given the
            // recording and analysisResult.nameInput as its title text.
            if ((Boolean) renameState.getValue()) {
                composer.startReplaceGroup(1343300513);
                String title = analysisResult.nameInput;
                boolean renameChanged = composer.changed(renameState) | eventBits == 2048;
                Object rename = composer.rememberedValue();
                if (renameChanged || rename == empty) {
                    rename = new SubtitleAction(onEvent, renameState);
                    composer.updateRememberedValue(rename);
                }
                ActionCallback onRename = (ActionCallback) rename;
                boolean dismissChanged = composer.changed(renameState);
                Object dismiss = composer.rememberedValue();
                if (dismissChanged || dismiss == empty) {
                    dismiss = new SubtitleClear(renameState);
                    composer.updateRememberedValue(dismiss);
                }
                TextCard.show(recording, onRename, (ContentCallback) dismiss, title, composer, 0, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1343628400);
                composer.end(false);
            }
            // The warning alert takes WarningClear, rebuilt when the flag object changes, as its
            // first argument, while its confirm and dismiss buttons are lambdas over onEvent and
            // the flag.
            if ((Boolean) showWarning.getValue()) {
                composer.startReplaceGroup(1343681162);
                boolean warningChanged = composer.changed(showWarning);
                Object clear = composer.rememberedValue();
                if (warningChanged || clear == empty) {
                    clear = new WarningClear(showWarning);
                    composer.updateRememberedValue(clear);
                }
                Dialogs.alert((ContentCallback) clear,
                        ComposeLambdas.create(-1907545562, new WarningContent(onEvent, showWarning), composer), null,
                        ComposeLambdas.create(713831848, new WarningDismiss(showWarning), composer),
                        SharedContent.warningDialogIcon, SharedContent.warningDialogTitle, 0L, composer, 1772592, 148);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1344455728);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RecorderContentUpdate(analysisResult, libraryViewModel, onTab, onEvent, showAds, ads,
                    onAdVisibilityChanged, changed);
        }
    }

    /**
     * Lays out three lanes (time, meter, controls) side by side in landscape, or through
     * RenderUtils.portraitBody otherwise. In landscape a scrollable box at least bodyHeight tall
     * holds a row up to 520 dp wide with 32 dp spacing: a weighted column with the time lane and a
     * 104 dp meter lane, then a 152 dp box with the control lane. minHeight is used only on the
     * portrait path.
     */
    public static final void LandscapeRecorderBody(RecorderUiState uiState, float[] levels, boolean landscape,
            float bodyHeight, float minHeight, ScrollPosition scroll, ActionCallback onResize, boolean resizable,
            Clip modifier, UiComposer composer, int changed) {
        // 54 is 0b110110, both low bits of slots 0 and 1, so the lane invocations report their two
        // arguments as static.
        Integer laneFlags = 54;
        composer.startRestartGroup(-1548350510);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(uiState) : composer.changedInstance(uiState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(levels) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(landscape) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedFloat(bodyHeight) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedFloat(minHeight) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(scroll) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onResize) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedBoolean(resizable) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 67108864 : 33554432;
        }
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // The lanes are created before the branch so both layouts share the same lambdas; each
            // captures uiState, and the meter and control lanes also capture onResize.
            ComposeBlock timeLane = ComposeLambdas.create(-939372775, new LaneOne(uiState), composer);
            ComposeBlock meterLane = ComposeLambdas.create(-1871982708, new LaneTwo(levels, uiState, onResize), composer);
            ComposeBlock controlLane = ComposeLambdas.create(609188747, new LaneThree(uiState, onResize, resizable), composer);
            if (landscape) {
                composer.startReplaceGroup(1040632982);
                // Scrolling is applied before heightIn, so the scrolling box has bodyHeight as its
                // minimum and no upper bound (NaN), and the whole box is tagged recorder_body.
                Clip bodyModifier = FeedbackSlot.tag(Paddings.withDefaults(
                        Sizes.heightIn(Scrolling.scroll(modifier, scroll), bodyHeight, Float.NaN), 16.0F, 0.0F, 2), "recorder_body");
                BoxAlign center = Alignments.CENTER;
                LayoutPolicy boxPolicy = BoxPolicies.measurePolicy(center, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap = composer.currentLocalMap();
                Clip boxModifier = ModifierMaterializer.materialize(composer, bodyModifier);
                UiNode.COMPANION.getClass();
                composer.startReusableNode();
                boolean inserting = composer.inserting;
                NodeConstructor constructor = NodeConstructors.LAYOUT_NODE;
                if (inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                MeasurePolicySetter setMeasurePolicy = NodeSetters.MEASURE_POLICY;
                NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
                LocalMapSetter setLocalMap = NodeSetters.LOCAL_MAP;
                NodeUpdates.set(setLocalMap, composer, localMap);
                Integer keyHashValue = keyHash;
                KeyHashSetter setKeyHash = NodeSetters.KEY_HASH;
                NodeUpdates.set(setKeyHash, composer, keyHashValue);
                NodeUpdates.commit(composer);
                ModifierSetter setModifier = NodeSetters.MODIFIER;
                NodeUpdates.set(setModifier, composer, boxModifier);
                Modifiers base = Modifiers.INSTANCE;
                Clip limited = Sizes.widthMax(base, 520.0F);
                FillModifier fillWidth = Sizes.FILL_WIDTH;
                Clip rowTagged = FeedbackSlot.tag(limited.then(fillWidth), "landscape_recorder_body");
                RowMeasure rowPolicy = Rows.measurePolicy(new ColumnOptions(32.0F, true, new Rules()),
                        Alignments.CENTER_VERTICALLY, composer, 54);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap rowLocals = composer.currentLocalMap();
                Clip rowModifier = ModifierMaterializer.materialize(composer, rowTagged);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdates.set(setLocalMap, composer, rowLocals);
                NodeKeys.apply(rowKeyHash, composer, setKeyHash, composer);
                NodeUpdates.set(setModifier, composer, rowModifier);
                Clip laneTagged = FeedbackSlot.tag(new WeightFill(1.0F, true), "landscape_time_meter_lane");
                ColumnPolicy lanePolicy = Columns.measurePolicy(new ColumnOptions(12.0F, true, new Rules()),
                        Alignments.CENTER_HORIZONTALLY, composer, 54);
                int laneKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap laneLocals = composer.currentLocalMap();
                Clip laneModifier = ModifierMaterializer.materialize(composer, laneTagged);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, lanePolicy);
                NodeUpdates.set(setLocalMap, composer, laneLocals);
                NodeKeys.apply(laneKeyHash, composer, setKeyHash, composer);
                NodeUpdates.set(setModifier, composer, laneModifier);
                // The time lane takes only flags; the meter lane gets a fill-width modifier fixed
                // at 104 dp high.
                timeLane.invokeSimple(composer, 6);
                meterLane.invoke(Sizes.height(fillWidth, 104.0F), composer, laneFlags);
                composer.end(true);
                Clip controlTagged = FeedbackSlot.tag(Sizes.width(base, 152.0F), "landscape_control_lane");
                LayoutPolicy controlPolicy = BoxPolicies.measurePolicy(center, false);
                int controlKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap controlLocals = composer.currentLocalMap();
                Clip controlModifier = ModifierMaterializer.materialize(composer, controlTagged);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, controlPolicy);
                NodeUpdates.set(setLocalMap, composer, controlLocals);
                NodeKeys.apply(controlKeyHash, composer, setKeyHash, composer);
                NodeUpdates.set(setModifier, composer, controlModifier);
                // The control lane receives a 112 dp value, inside a box 152 dp wide.
                controlLane.invoke(new DpValue(112.0F), composer, laneFlags);
                // These closes run in order: the control box, the row, the outer box, and finally
                // the landscape replace group with end(false).
                composer.end(true);
                composer.end(true);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1042134002);
                // Portrait path: the modifier is constrained to 560 dp and the three lanes are
                // wrapped into one LaneContent block.
                Clip constrained = RecorderLayoutUtil.constrain(modifier, 560.0F);
                ComposeBlock lanes = ComposeLambdas.create(-164722862, new LaneContent(timeLane, meterLane, controlLane), composer);
                int shifted = dirty >> 9;
                // shifted = dirty >> 9 moves bodyHeight (slot 3) to slot 0 and minHeight (slot 4)
                // to slot 1, dirty >> 6 & 0x1c00 moves scroll (slot 5) to slot 3, and 0x6000 marks
                // the lanes block in slot 4 static, matching portraitBody's argument order.
                RenderUtils.portraitBody(bodyHeight, minHeight, constrained, scroll, lanes, composer,
                        shifted & 0x70 | (shifted & 0xe | 0x6000) | dirty >> 6 & 0x1c00);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LandscapeRecorderBodyUpdate(uiState, levels, landscape, bodyHeight, minHeight, scroll, onResize,
                    resizable, modifier, changed);
        }
    }

    /**
     * Draws the recorder's full-size background box with ActionBarContent and handles discard
     * confirmation: a saveable flag opens ConfirmDialog only while the phase counts as active, and
     * a launched effect keyed on that activity state receives uiState and the flag. It also
     * remembers an ActionClick built from foldingFeature, onResize and openQuickSettings and
     * passes it to the content.
     */
    public static final void ActionBar(Clip modifier, RecorderUiState uiState, float[] levels, ActionCallback onResize,
            ContentCallback openQuickSettings, boolean foldingFeature, float bodyHeight, boolean resizable,
            UiComposer composer, int changed) {
        modifier.getClass();
        uiState.getClass();
        SessionPhase phase = uiState.phase;
        levels.getClass();
        onResize.getClass();
        composer.startRestartGroup(-895177511);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(uiState) : composer.changedInstance(uiState)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(levels) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onResize) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(openQuickSettings) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedBoolean(foldingFeature) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedFloat(bodyHeight) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedBoolean(resizable) ? 8388608 : 4194304;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            ScrollPosition scroll = Scrolling.remember(composer);
            Object[] inputs = new Object[0];
            Object remembered = composer.rememberedValue();
            EmptySlotMarker empty = ComposerEmptySlot.EMPTY;
            if (remembered == empty) {
                remembered = new HideStateInitializer();
                composer.updateRememberedValue(remembered);
            }
            MutableValue showDiscard = (MutableValue) Saveables.remember(inputs, (ContentCallback) remembered, composer, 48);
            // Both conditions are required: if the flag is still set after the phase stops
            // counting as active, the dialog stays hidden.
            if ((Boolean) showDiscard.getValue() && PreviewUtils.isActive(phase)) {
                composer.startReplaceGroup(-780803813);
                boolean stateChanged = composer.changed(showDiscard);
                Object dismiss = composer.rememberedValue();
                if (stateChanged || dismiss == empty) {
                    dismiss = new DiscardDismiss(showDiscard);
                    composer.updateRememberedValue(dismiss);
                }
                ContentCallback onDismiss = (ContentCallback) dismiss;
                // (dirty & 0x1c00) == 2048 means onResize's slot 3 changed; the confirm callback
                // Tail2Click(1, onResize, showDiscard) is rebuilt then or when the flag object
                // changes.
                boolean confirmChanged = composer.changed(showDiscard) | (dirty & 0x1c00) == 2048;
                Object confirm = composer.rememberedValue();
                if (confirmChanged || confirm == empty) {
                    confirm = new Tail2Click(1, onResize, showDiscard);
                    composer.updateRememberedValue(confirm);
                }
                ConfirmDialog(onDismiss, (ContentCallback) confirm, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-780575095);
                composer.end(false);
            }
            // Keyed on the activity state, so DiscardDialogEffect restarts each time the phase
            // moves into or out of the set PreviewUtils.isActive accepts.
            Boolean activeKey = PreviewUtils.isActive(phase);
            // uiState counts as changed when its slot says so (32) or, when bit 0x40 asks for
            // identity comparison, when the instance differs.
            boolean effectChanged = ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(uiState))
                    | composer.changed(showDiscard);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new DiscardDialogEffect(uiState, showDiscard, null);
                composer.updateRememberedValue(effect);
            }
            SideEffects.launchedEffect((SideEffect) effect, composer, activeKey);
            // Rebuilt when foldingFeature (slot 5, 131072), onResize (slot 3, 2048) or
            // openQuickSettings (slot 4, 16384) reports changed.
            int clickChanged = ((0x70000 & dirty) == 131072 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0)
                    | ((dirty & 0xe000) == 16384 ? 1 : 0);
            Object click = composer.rememberedValue();
            if (clickChanged != 0 || click == empty) {
                click = new ActionClick(foldingFeature, onResize, openQuickSettings);
                composer.updateRememberedValue(click);
            }
            ContentCallback onClick = (ContentCallback) click;
            // Fills the available size with the scheme's background on a rectangle; the content
            // receives bodyHeight, state, callbacks, the dialog flag, levels, scroll and
            // resizable.
            ConstraintBoxes.box(Backgrounds.fill(modifier.then(Sizes.FILL_SIZE),
                    ((Palette) composer.consume(ColorSchemes.LOCAL)).background, Shape2.RECTANGLE), null,
                    ComposeLambdas.create(1121601347,
                            new ActionBarContent(bodyHeight, uiState, onResize, onClick, showDiscard, levels, scroll, resizable),
                            composer),
                    composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionBarUpdate(modifier, uiState, levels, onResize, openQuickSettings, foldingFeature,
                    bodyHeight, resizable, changed);
        }
    }

    /**
     * Picks a status string resource from uiState and passes it to a crossfade labelled
     * recorder_status. A separate description, preferring announcedText and otherwise the status
     * text, goes into the box's semantics together with the More button label and onMore. When
     * noSignal is true the box is also clickable and calls onMore.
     */
    public static final void RecorderStatusText(RecorderUiState uiState, boolean firstRun, ContentCallback onMore,
            UiComposer composer, int changed) {
        Integer recText = R.string.msg_state_rec;
        Integer warmText = R.string.msg_state_warm;
        Integer pausedText = R.string.msg_state_paused;
        Integer announcedText = R.string.msg_no_signal;
        uiState.getClass();
        RecordingMode mode = uiState.activeRecordingMode;
        SessionPhase phase = uiState.phase;
        AnalysisState analysis = uiState.analysis;
        boolean noSignal = uiState.noSignal;
        composer.startRestartGroup(245227404);
        int dirty0 = changed | (composer.changed(uiState) ? 4 : 2) | (composer.changedBoolean(firstRun) ? 32 : 16);
        int dirty = (composer.changedInstance(onMore) ? 256 : 128) | dirty0;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            AnalysisState warmingUp = AnalysisState.WARMING_UP;
            SessionPhase paused = SessionPhase.PAUSED;
            SessionPhase starting = SessionPhase.STARTING;
            SessionPhase finalizing = SessionPhase.FINALIZING;
            RecordingMode regular = RecordingMode.REGULAR;
            String description = null;
            Integer statusText;
            // Priority: no signal first; STARTING and FINALIZING show nothing; PAUSED; INIT on
            // first run shows the onboarding hint; other non-INIT phases pick the warm-up or skip
            // text only outside REGULAR mode, else the recording text; INIT otherwise follows
            // readiness ordinal 0 (none), 1 (ready), 2 (tap to start). Example: RECORDING in a
            // non-regular mode with analysis ANALYZING yields msg_state_skip.
            if (noSignal) {
                statusText = announcedText;
            } else if (phase != finalizing && phase != starting) {
                if (phase == paused) {
                    statusText = pausedText;
                    pausedText = statusText;
                } else {
                    SessionPhase init = SessionPhase.INIT;
                    if (phase == init && firstRun) {
                        statusText = R.string.onboarding_tap_to_set_up;
                    } else if (phase != init) {
                        if (mode != regular && analysis == warmingUp) {
                            statusText = warmText;
                        } else if (mode != regular && analysis == AnalysisState.ANALYZING) {
                            statusText = R.string.msg_state_skip;
                        } else {
                            statusText = recText;
                        }
                    } else {
                        int ordinal = uiState.readiness.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    Branches.unreachable();
                                    return;
                                }
                                statusText = R.string.msg_state_tap_to_start;
                            } else {
                                statusText = R.string.msg_state_ready;
                            }
                        } else {
                            statusText = null;
                        }
                    }
                }
            } else {
                statusText = null;
            }
            // Text announced to accessibility services; falls back to the visible status text.
            if (!noSignal) {
                // announcedText starts as the no-signal string, so with noSignal it stays there.
                // Otherwise PAUSED maps to the paused text, RECORDING in REGULAR mode to the
                // recording text, RECORDING in another mode while warming up to the warm-up text,
                // and every other case to null. Example: RECORDING, non-regular, ANALYZING gives
                // null, so the description uses msg_state_skip.
                if (phase != finalizing && phase != starting) {
                    if (phase == paused) {
                        announcedText = pausedText;
                    } else {
                        SessionPhase recording = SessionPhase.RECORDING;
                        if (phase == recording && mode != regular && analysis == warmingUp) {
                            announcedText = warmText;
                        } else if ((phase != recording || mode == regular) && phase == recording) {
                            announcedText = recText;
                        } else {
                            announcedText = null;
                        }
                    }
                } else {
                    announcedText = null;
                }
            }
            Integer descriptionRes;
            // If both are null, description stays null and no string is looked up.
            if (announcedText == null) {
                descriptionRes = statusText;
            } else {
                descriptionRes = announcedText;
            }
            if (descriptionRes != null) {
                composer.startReplaceGroup(-169351742);
                description = Strings.get(descriptionRes, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-169295198);
                composer.end(false);
            }
            String moreLabel = Strings.get(R.string.button_more, composer);
            Clip base = Modifiers.INSTANCE;
            // A 20 dp minimum height; only while noSignal is the box also clickable, calling
            // onMore.
            Clip statusModifier = Sizes.heightIn(base, 20.0F, Float.NaN)
                    .then(noSignal ? Clickables.clickable(base, false, null, null, onMore, 15) : base);
            // (dirty & 0xe) == 4 means uiState changed and (dirty & 0x380) == 256 means onMore
            // changed; together with the three value checks they decide whether StatusTextAction
            // is rebuilt.
            boolean semanticsChanged = composer.changed(description) | composer.changed(announcedText) | (dirty & 0xe) == 4
                    | composer.changed(moreLabel) | (dirty & 0x380) == 256;
            Object remembered = composer.rememberedValue();
            EmptySlotMarker empty = ComposerEmptySlot.EMPTY;
            if (semanticsChanged || remembered == empty) {
                remembered = new StatusTextAction(description, announcedText, uiState, moreLabel, onMore);
                composer.updateRememberedValue(remembered);
            }
            // Semantics built by StatusTextAction are applied with Semantics.clearAndSet on top of
            // the sized and possibly clickable modifier.
            Clip semanticModifier = Semantics.clearAndSet(statusModifier, (ActionCallback) remembered);
            BoxAlign center = Alignments.CENTER;
            LayoutPolicy boxPolicy = BoxPolicies.measurePolicy(center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Clip boxModifier = ModifierMaterializer.materialize(composer, semanticModifier);
            UiNode.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(NodeSetters.MEASURE_POLICY, composer, boxPolicy);
            NodeUpdates.set(NodeSetters.LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(NodeSetters.KEY_HASH, composer, keyHashValue);
            NodeUpdates.commit(composer);
            NodeUpdates.set(NodeSetters.MODIFIER, composer, boxModifier);
            // DismissAction(1) is remembered once and passed as the crossfade's third argument;
            // statusText may be null, as it is for STARTING and FINALIZING.
            Object transition = composer.rememberedValue();
            if (transition == empty) {
                transition = new DismissAction(1);
                composer.updateRememberedValue(transition);
            }
            TextCard2.crossfade(statusText, null, (ActionCallback) transition, center, "recorder_status", null,
                    SharedContent.statusContent, composer, 1600896, 34);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RecorderStatusTextUpdate(uiState, firstRun, onMore, changed);
        }
    }

    /**
     * Top-level recorder composable. It collects the settings view model's UI state and level
     * flow, decides whether an MREC may be shown, and launches keyed effects for tab selection,
     * folding state, resume, lifecycle, permission requests, ad loading, recording changes and the
     * FAB. It then builds the resize and quick-settings callbacks and composes ActionBar with the
     * current state and levels. dirty tracks the first ten arguments and dirtyHigh the last six.
     */
    public static final void RecorderLayout(Clip modifier, int selectedTab, LibraryViewModel libraryViewModel,
            ActionCallback onTab, ActionCallback onEvent, ContentCallback onNavigate, boolean showAds, AdController ads,
            ActionCallback onAdVisibilityChanged, boolean foldingFeature, boolean active, float bodyHeight,
            boolean resizable, ContentCallback onResize, RecorderViewModel2 settingsViewModel, boolean fabVisible,
            UiComposer composer, int changed, int changed1) {
        modifier.getClass();
        libraryViewModel.getClass();
        onTab.getClass();
        onEvent.getClass();
        onNavigate.getClass();
        composer.startRestartGroup(548904711);
        boolean modifierChanged = composer.changed(modifier);
        // The unchanged locals hold the low bit of slots 0 to 5 (2, 16, 128, 1024, 8192, 65536)
        // and are reused when building dirtyHigh.
        int unchanged0 = 2;
        int dirty0 = changed | (modifierChanged ? 4 : 2);
        boolean tabChanged = composer.changedInt(selectedTab);
        int unchanged1 = 16;
        int dirty1 = dirty0 | (tabChanged ? 32 : 16);
        boolean libraryChanged = composer.changed(libraryViewModel);
        int unchanged2 = 128;
        int dirty2 = dirty1 | (libraryChanged ? 256 : 128);
        boolean tabCallbackChanged = composer.changedInstance(onTab);
        int unchanged3 = 1024;
        int dirty3 = dirty2 | (tabCallbackChanged ? 2048 : 1024);
        boolean eventChanged = composer.changedInstance(onEvent);
        int unchanged4 = 8192;
        int dirty4 = dirty3 | (eventChanged ? 16384 : 8192);
        boolean navigateChanged = composer.changedInstance(onNavigate);
        int unchanged5 = 65536;
        int dirty = dirty4 | (navigateChanged ? 131072 : 65536) | (composer.changedBoolean(showAds) ? 1048576 : 524288)
                | (composer.changedInstance(ads) ? 8388608 : 4194304)
                | (composer.changedInstance(onAdVisibilityChanged) ? 67108864 : 33554432)
                | (composer.changedBoolean(foldingFeature) ? 536870912 : 268435456);
        int dirtyHigh0;
        if ((changed1 & 6) == 0) {
            dirtyHigh0 = changed1 | (composer.changedBoolean(active) ? 4 : unchanged0);
        } else {
            dirtyHigh0 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirtyHigh0 |= composer.changedFloat(bodyHeight) ? 32 : unchanged1;
        }
        if ((changed1 & 0x180) == 0) {
            dirtyHigh0 |= composer.changedBoolean(resizable) ? 256 : unchanged2;
        }
        if ((changed1 & 0xc00) == 0) {
            dirtyHigh0 |= composer.changedInstance(onResize) ? 2048 : unchanged3;
        }
        if ((changed1 & 0x6000) == 0) {
            dirtyHigh0 |= ((0x8000 & changed1) == 0 ? composer.changed(settingsViewModel)
                    : composer.changedInstance(settingsViewModel)) ? 16384 : unchanged4;
        }
        int dirtyHigh = (0x30000 & changed1) == 0 ? dirtyHigh0 | (composer.changedBoolean(fabVisible) ? 131072 : unchanged5)
                : dirtyHigh0;
        // The body is skipped only when both masks report every slot unchanged: dirty must match
        // 0x12492492 over ten slots and dirtyHigh must match 0x12492 over six. A change in any one
        // argument, in either mask, runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x12493 & dirtyHigh) != 74898)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            MutableValue uiStateValue = StateFactory.collect(settingsViewModel.uiState, composer);
            LocalKey holderKey = ProvidersKt.LOCAL_HOLDER;
            LibraryConfig lifecycle = ((LibraryHolder) composer.consume(holderKey)).getConfig();
            // Levels are collected with the lifecycle config and LifecycleState.STARTED, starting
            // from an array of eight zeros until the flow delivers a value.
            AnimatedState levelsState = StateFactory.collectWithLifecycle(settingsViewModel.levels, new float[8],
                    ((LibraryHolder) composer.consume(holderKey)).getConfig(), LifecycleState.STARTED, CoroutineContexts.NONE,
                    composer, 0);
            PermissionRequest permissionRequest = new PermissionRequest();
            // vmBits is settingsViewModel's slot (dirtyHigh bits 13-15) XOR 0x6000. The view model
            // counts as changed when the slot holds the changed bit, or when bit 15 asks for
            // identity comparison (vmBits then exceeds 16384) and the instance differs. Example:
            // slot 0x2000 gives vmBits 16384, not above the limit, and 0x2000 is not 16384, so
            // unchanged; slot 0xA000 gives 0xC000 and calls changedInstance.
            int vmBits = dirtyHigh & 0xe000 ^ 0x6000;
            int vmChanged;
            if ((vmBits <= 16384 || !composer.changedInstance(settingsViewModel)) && (dirtyHigh & 0x6000) != 16384) {
                vmChanged = 0;
            } else {
                vmChanged = 1;
            }
            Object remembered = composer.rememberedValue();
            EmptySlotMarker empty = ComposerEmptySlot.EMPTY;
            if (vmChanged != 0 || remembered == empty) {
                // PermissionResult is the result handler for the launcher and closes over the view
                // model, so it is rebuilt when the view model changes.
                remembered = new PermissionResult(settingsViewModel);
                composer.updateRememberedValue(remembered);
            }
            ResultLauncher launcher = ResultLaunchers.remember(permissionRequest, (ActionCallback) remembered, composer);
            // These holders carry the latest library view model, tab callback, ad callback and UI
            // state, so the effects below can read current values without being restarted by them.
            MutableValue latestLibrary = StateCreator.rememberUpdated(libraryViewModel, composer);
            MutableValue latestOnTab = StateCreator.rememberUpdated(onTab, composer);
            MutableValue latestAdCallback = StateCreator.rememberUpdated(onAdVisibilityChanged, composer);
            MutableValue latestUiState = StateCreator.rememberUpdated((RecorderUiState) uiStateValue.getValue(), composer);
            composer.startReplaceGroup(-783502524);
            ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.DENSITY);
            LazyWindowInfo windowInfo = (LazyWindowInfo) composer.consume(CompositionLocals.WINDOW_INFO);
            SnapshotValue sizeState = windowInfo.sizeState;
            // The window size is filled in lazily once: from sizeProvider when it returns a size,
            // else WindowSize.ZERO. The result is stored as state on the shared windowInfo and the
            // provider is dropped, so later runs read the stored state.
            if (sizeState == null) {
                ContentCallback sizeProvider = windowInfo.sizeProvider;
                WindowSize size;
                if (sizeProvider == null || (size = (WindowSize) sizeProvider.invoke()) == null) {
                    size = WindowSize.ZERO;
                }
                sizeState = StateCreator.mutable(size);
                windowInfo.sizeState = sizeState;
                windowInfo.sizeProvider = null;
            }
            // The window width is packed into the upper 32 bits.
            float windowWidthDp = density.toDp((int) (((WindowSize) sizeState.getValue()).packed >> 32));
            composer.end(false);
            boolean showMrec;
            // The MREC needs at least 300 dp of window width, the width of the 300 x 250 ad area,
            // plus showAds and no rename in progress; a null renameState counts as not renaming.
            // Example: a 280 dp wide window gives showMrec false.
            if (showAds && DpValue.compare(windowWidthDp, 300.0F) >= 0) {
                AdResult result = ((RecorderUiState) uiStateValue.getValue()).renameState;
                if (result == null || !result.isRenaming) {
                    showMrec = true;
                } else {
                    showMrec = false;
                }
            } else {
                showMrec = false;
            }
            Integer tabKey = selectedTab;
            Boolean activeKey = active;
            int activeBits = dirtyHigh & 0xe;
            int activeChanged = activeBits == 4 ? 1 : 0;
            int vmChanged1;
            if ((vmBits <= 16384 || !composer.changedInstance(settingsViewModel)) && (dirtyHigh & 0x6000) != 16384) {
                vmChanged1 = 0;
            } else {
                vmChanged1 = 1;
            }
            // The tab effect is rebuilt when active (dirtyHigh slot 0), the view model or
            // selectedTab (dirty slot 1) changed, and restarted whenever selectedTab or active
            // changes value.
            int tabEffectChanged = activeChanged | vmChanged1 | ((dirty & 0x70) == 32 ? 1 : 0);
            Object tabEffect = composer.rememberedValue();
            if (tabEffectChanged != 0 || tabEffect == empty) {
                tabEffect = new SelectedTabEffect(active, settingsViewModel, selectedTab, null);
                composer.updateRememberedValue(tabEffect);
            }
            SideEffects.launchedEffectTwoKeys(tabKey, activeKey, (SideEffect) tabEffect, composer);
            Boolean foldingKey = foldingFeature;
            int foldingBits = dirty & 0x70000000;
            // foldingBits == 536870912 means foldingFeature's slot 9 (bits 28-30) holds the
            // changed bit.
            int foldingChanged = foldingBits == 536870912 ? 1 : 0;
            int foldingEffectChanged = (vmBits > 16384 && composer.changedInstance(settingsViewModel)
                    || (dirtyHigh & 0x6000) == 16384 ? 1 : 0) | foldingChanged;
            Object foldingEffect = composer.rememberedValue();
            if (foldingEffectChanged != 0 || foldingEffect == empty) {
                foldingEffect = new FoldingEffect(foldingFeature, settingsViewModel, null);
                composer.updateRememberedValue(foldingEffect);
            }
            SideEffects.launchedEffect((SideEffect) foldingEffect, composer, foldingKey);
            LifecycleEvent onResume = LifecycleEvent.ON_RESUME;
            int resumeChanged = (activeBits == 4 ? 1 : 0) | (vmBits > 16384 && composer.changedInstance(settingsViewModel)
                    || (dirtyHigh & 0x6000) == 16384 ? 1 : 0);
            Object resume = composer.rememberedValue();
            if (resumeChanged != 0 || resume == empty) {
                resume = new ResumeAction(active, settingsViewModel);
                composer.updateRememberedValue(resume);
            }
            // ResumeAction is registered for ON_RESUME and closes over active and the view model,
            // so it is rebuilt when either changes.
            LifecycleEffects.onEvent(onResume, null, (ContentCallback) resume, composer, 6);
            // The lifecycle effect restarts when the lifecycle config, foldingFeature, the current
            // phase or the view model changes; its object reads UI state through uiStateValue.
            Object[] lifecycleKeys = {lifecycle, foldingFeature, ((RecorderUiState) uiStateValue.getValue()).phase,
                    settingsViewModel};
            boolean lifecycleChanged = composer.changedInstance(lifecycle) | foldingBits == 536870912
                    | composer.changed(uiStateValue)
                    | (vmBits > 16384 && composer.changedInstance(settingsViewModel) || (dirtyHigh & 0x6000) == 16384);
            Object lifecycleEffect = composer.rememberedValue();
            // matched is true on both paths; it is later used as the changed result for the view
            // model in openerChanged.
            boolean matched;
            if (!lifecycleChanged && lifecycleEffect != empty) {
                matched = true;
            } else {
                matched = true;
                lifecycleEffect = new LifecycleStateEffect(lifecycle, foldingFeature, uiStateValue, settingsViewModel, null);
                composer.updateRememberedValue(lifecycleEffect);
            }
            SideEffects.launchedEffectKeys(lifecycleKeys, (SideEffect) lifecycleEffect, composer);
            // Keyed on whether the microphone is to be asked for.
            Boolean sizeBytes = ((RecorderUiState) uiStateValue.getValue()).permissionRequested;
            Boolean activeKey2 = active;
            // PermissionEffect restarts when permissionRequested or active changes, and its object
            // is rebuilt when active, the collected state, the launcher or the view model changes.
            boolean permissionChanged = activeBits == 4 | composer.changed(uiStateValue) | composer.changedInstance(launcher)
                    | (vmBits > 16384 && composer.changedInstance(settingsViewModel) || (dirtyHigh & 0x6000) == 16384);
            Object permissionEffect = composer.rememberedValue();
            if (permissionChanged || permissionEffect == empty) {
                PermissionEffect effect = new PermissionEffect(active, launcher, settingsViewModel, uiStateValue, null);
                composer.updateRememberedValue(effect);
                permissionEffect = effect;
            }
            SideEffects.launchedEffectTwoKeys(sizeBytes, activeKey2, (SideEffect) permissionEffect, composer);
            // Ad loading restarts when the rename state, showMrec, the ad controller or active
            // changes; the effect object is also rebuilt when any input it captures reports a
            // change, including the latest-value holders.
            Object[] adKeys = {((RecorderUiState) uiStateValue.getValue()).renameState, showMrec, ads, active};
            boolean adChanged0 = activeBits == 4 | composer.changed(uiStateValue);
            int eventBits = dirty & 0xe000;
            boolean adChanged1 = adChanged0 | eventBits == 16384 | composer.changed(latestLibrary)
                    | composer.changed(latestOnTab)
                    | (vmBits > 16384 && composer.changedInstance(settingsViewModel) || (dirtyHigh & 0x6000) == 16384)
                    | composer.changedBoolean(showMrec);
            // (dirty & 0x1c00000) == 8388608 means the ads slot 7 changed, with bit 0x1000000
            // asking for an identity check instead; (dirty & 0x70000) == 131072 means onNavigate's
            // slot 5 changed, and eventBits == 16384 means onEvent's slot 4 changed.
            boolean adChanged = ((dirty & 0x1c00000) == 8388608 || (dirty & 0x1000000) != 0 && composer.changedInstance(ads)) | adChanged1
                    | composer.changed(latestAdCallback) | (dirty & 0x70000) == 131072;
            Object adEffect = composer.rememberedValue();
            if (adChanged || adEffect == empty) {
                AdLoadEffect effect = new AdLoadEffect(active, onEvent, showMrec, onNavigate, uiStateValue, latestLibrary,
                        latestOnTab, settingsViewModel, ads, latestAdCallback, null);
                composer.updateRememberedValue(effect);
                adEffect = effect;
            }
            SideEffects.launchedEffectKeys(adKeys, (SideEffect) adEffect, composer);
            AdResult currentResult = ((RecorderUiState) uiStateValue.getValue()).renameState;
            // The key is the id of the recording held in renameState, or null when there is none,
            // so RecordingChangeEffect restarts on a change of recording or of active.
            Integer recordingId = currentResult != null ? Integer.valueOf(currentResult.preview.recording.id) : null;
            Boolean activeKey3 = active;
            boolean activeChanged2 = activeBits == 4;
            boolean recordingChanged = composer.changed(uiStateValue) | activeChanged2 | composer.changed(latestLibrary)
                    | (dirty & 0x1c00) == 2048;
            Object recordingEffect = composer.rememberedValue();
            AnimatedState stateForBody;
            if (!recordingChanged && recordingEffect != empty) {
                stateForBody = uiStateValue;
            } else {
                RecordingChangeEffect effect = new RecordingChangeEffect(active, uiStateValue, latestLibrary, onTab, null);
                stateForBody = uiStateValue;
                composer.updateRememberedValue(effect);
                recordingEffect = effect;
            }
            SideEffects.launchedEffectTwoKeys(recordingId, activeKey3, (SideEffect) recordingEffect, composer);
            Boolean fabKey = fabVisible;
            Boolean activeKey4 = active;
            // (dirtyHigh & 0x70000) == 131072 means fabVisible's slot 5 changed.
            boolean fabChanged0 = activeBits == 4 | (dirtyHigh & 0x70000) == 131072 | eventBits == 16384
                    | composer.changed(latestUiState);
            boolean vmChanged2;
            if ((vmBits <= 16384 || !composer.changedInstance(settingsViewModel)) && (dirtyHigh & 0x6000) != 16384) {
                vmChanged2 = false;
            } else {
                vmChanged2 = true;
            }
            boolean fabChanged = fabChanged0 | vmChanged2;
            Object fabEffect = composer.rememberedValue();
            if (fabChanged || fabEffect == empty) {
                FabEffect effect = new FabEffect(fabVisible, active, onEvent, latestUiState, settingsViewModel, null);
                composer.updateRememberedValue(effect);
                fabEffect = effect;
            }
            SideEffects.launchedEffectTwoKeys(fabKey, activeKey4, (SideEffect) fabEffect, composer);
            RecorderUiState currentState = (RecorderUiState) stateForBody.getValue();
            float[] currentLevels = (float[]) levelsState.getValue();
            // ResizeAction is rebuilt when resizable (dirtyHigh slot 2), onResize (slot 3) or the
            // view model changes.
            int resizeChanged = ((dirtyHigh & 0x380) == 256 ? 1 : 0) | ((dirtyHigh & 0x1c00) == 2048 ? 1 : 0)
                    | (vmBits > 16384 && composer.changedInstance(settingsViewModel) || (dirtyHigh & 0x6000) == 16384 ? 1 : 0);
            Object resize = composer.rememberedValue();
            if (resizeChanged != 0 || resize == empty) {
                resize = new ResizeAction(resizable, onResize, settingsViewModel);
                composer.updateRememberedValue(resize);
            }
            ActionCallback onResizeAction = (ActionCallback) resize;
            // The opener is rebuilt when onEvent, the latest-state holder or the view model
            // changes; matched supplies true for the view model case.
            boolean openerChanged = eventBits == 16384 | composer.changed(latestUiState)
                    | ((vmBits <= 16384 || !composer.changedInstance(settingsViewModel)) && (dirtyHigh & 0x6000) != 16384
                            ? false : matched);
            Object opener = composer.rememberedValue();
            if (openerChanged || opener == empty) {
                opener = new QuickSettingsOpener(onEvent, latestUiState, settingsViewModel);
                composer.updateRememberedValue(opener);
            }
            ContentCallback openQuickSettings = (ContentCallback) (TypedCallback) opener;
            int shiftedHigh = dirtyHigh << 15;
            // ActionBar's flags: dirty & 0xe passes modifier's slot 0, dirty >> 12 & 0x70000 moves
            // foldingFeature (bits 28-30) to slot 5, and shiftedHigh = dirtyHigh << 15 moves
            // bodyHeight (bits 4-6) to slot 6 and resizable (bits 7-9) to slot 7. The other
            // ActionBar slots are left empty, so ActionBar compares them itself.
            ActionBar(modifier, currentState, currentLevels, onResizeAction, openQuickSettings, foldingFeature, bodyHeight,
                    resizable, composer,
                    dirty & 0xe | dirty >> 12 & 0x70000 | 0x380000 & shiftedHigh | shiftedHigh & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RecorderLayoutUpdate(modifier, selectedTab, libraryViewModel, onTab, onEvent, onNavigate,
                    showAds, ads, onAdVisibilityChanged, foldingFeature, active, bodyHeight, resizable, onResize,
                    settingsViewModel, fabVisible, changed, changed1);
        }
    }

    /**
     * Not a composable: wraps QuickSettingsContent, which closes over the visible flag and the
     * view model, in a ComposeBlock and sends it to showPanel inside a PanelOptions with
     * PanelMode.QuickSettings.
     */
    public static final void showQuickSettings(ActionCallback showPanel, MutableValue visible,
            RecorderViewModel2 settingsViewModel) {
        QuickSettingsContent content = new QuickSettingsContent(visible, settingsViewModel);
        ComposeBlock block = new ComposeBlock(-920767999, true, content);
        PanelMode mode = PanelMode.QuickSettings;
        showPanel.invoke(new PanelOptions(block, null, false, mode, null, 54));
    }

    /**
     * Shows the recording settings panel on a surface tagged recording_quick_settings, with an
     * expanded flag that starts false and lives only in composition. It prepares the display
     * strings (sample rate, available time) and the mode to show, then hands them, the four
     * callbacks and the flag to QuickSettingsBody.
     */
    public static final void QuickSettingsPanel(RecorderUiState uiState, ContentCallback onDismiss,
            ActionCallback onModeSelected, ActionCallback onSampleRateSelected, ActionCallback onStorageSelected,
            Clip modifier, UiComposer composer, int changed) {
        uiState.getClass();
        RecordingSettings settings = uiState.settings;
        onDismiss.getClass();
        onModeSelected.getClass();
        onSampleRateSelected.getClass();
        onStorageSelected.getClass();
        composer.startRestartGroup(1116417927);
        int dirty = changed | (composer.changed(uiState) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16)
                | (composer.changedInstance(onModeSelected) ? 256 : 128)
                | (composer.changedInstance(onSampleRateSelected) ? 2048 : 1024)
                | (composer.changedInstance(onStorageSelected) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Object remembered = composer.rememberedValue();
            EmptySlotMarker empty = ComposerEmptySlot.EMPTY;
            if (remembered == empty) {
                remembered = StateCreator.mutable(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableValue expanded = (MutableValue) remembered;
            String title = Strings.get(R.string.recording_settings_title, composer);
            // The mode can be changed only when not recording and there is at least one option.
            boolean canChangeMode = !PreviewUtils.isRecording(uiState) && !settings.options.isEmpty();
            String sampleRate = settings.sampleRate;
            // A blank sample rate shows as '-', and a blank available time as '--'.
            if (TextHelpers.isBlank(sampleRate)) {
                sampleRate = "-";
            }
            String availableTime = settings.availableTime;
            boolean blank = TextHelpers.isBlank(availableTime);
            String availableText = "--";
            if (blank) {
                availableTime = "--";
            }
            // storageFull overrides the time with msg_avail_time_full; a time equal to '--' is
            // shown as is; any other value is formatted into msg_avail_time. Example: a blank
            // availableTime with storage not full gives '--'.
            if (settings.storageFull) {
                composer.startReplaceGroup(-864170541);
                availableText = Strings.get(R.string.msg_avail_time_full, composer);
                composer.end(false);
            } else if (availableTime.equals("--")) {
                composer.startReplaceGroup(-1019383037);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-864166079);
                availableText = Strings.getFormatted(R.string.msg_avail_time, new Object[]{availableTime}, composer);
                composer.end(false);
            }
            RecordingMode mode = uiState.activeRecordingMode;
            boolean modeLocked;
            // A non-REGULAR active recording mode is displayed and sets modeLocked; in REGULAR
            // mode the displayed mode comes from activeSkipSilenceMode instead.
            if (mode != RecordingMode.REGULAR) {
                modeLocked = true;
            } else {
                modeLocked = false;
            }
            if (!modeLocked) {
                mode = uiState.activeSkipSilenceMode;
            }
            boolean titleChanged = composer.changed(title);
            Object semantics = composer.rememberedValue();
            if (titleChanged || semantics == empty) {
                semantics = new QuickSettingsSemantics(title);
                composer.updateRememberedValue(semantics);
            }
            Surfaces.surface(FeedbackSlot.tag(Semantics.semantics(modifier, false, (ActionCallback) semantics),
                    "recording_quick_settings"), null, 0L, 0L, 0.0F, 0.0F,
                    ComposeLambdas.create(-28251230, new QuickSettingsBody(mode, modeLocked, onDismiss, onModeSelected, uiState,
                            onSampleRateSelected, canChangeMode, availableText, expanded, sampleRate, onStorageSelected),
                            composer),
                    composer, 12582912, 126);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new QuickSettingsPanelUpdate(uiState, onDismiss, onModeSelected, onSampleRateSelected,
                    onStorageSelected, modifier, changed);
        }
    }

    /**
     * Renders a clickable surface summarizing recording mode, sample rate and available time, with
     * a spoken description joined from the same parts. In embedded form it drops the width wrap,
     * uses the theme's medium shape on a transparent container, and shows either the mode
     * (non-REGULAR) or the storage time (REGULAR), not both; standalone it shows both.
     */
    public static final void RecordingStatusBar(Clip modifier, RecordingSettings settings, RecordingMode mode,
            boolean embedded, boolean enabled, ContentCallback onClick, UiComposer composer, int changed) {
        mode.getClass();
        onClick.getClass();
        composer.startRestartGroup(128196034);
        // Only settings, mode, enabled and onClick are compared here; slot 5 is marked static with
        // 0x30000, and the slots of modifier and embedded come only from changed.
        int dirty = changed | (composer.changedInstance(settings) ? 32 : 16) | (composer.changedInt(mode.ordinal()) ? 256 : 128)
                | (composer.changedBoolean(enabled) ? 16384 : 8192) | 0x30000
                | (composer.changedInstance(onClick) ? 1048576 : 524288);
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            String sampleRate = settings.sampleRate;
            if (TextHelpers.isBlank(sampleRate)) {
                sampleRate = "-";
            }
            String availableTime = settings.availableTime;
            String availableText = TextHelpers.isBlank(availableTime) ? "--" : availableTime;
            long storageColor;
            // lowStorage switches the storage text color from muted to the warning color.
            if (settings.lowStorage) {
                composer.startReplaceGroup(862545809);
                storageColor = ColorPrimaries.colors(composer).warning;
                composer.end(false);
            } else {
                composer.startReplaceGroup(862598726);
                storageColor = ColorPrimaries.colors(composer).muted;
                composer.end(false);
            }
            String sampleRateLabel = Strings.get(R.string.pref_sample_rate_title, composer);
            String storageLabel = Strings.get(R.string.pref_storage, composer);
            String settingsTitle = Strings.get(R.string.recording_settings_title, composer);
            String modeLabel = Strings.get(R.string.rec_record_all, composer);
            String skipSilenceLabel = Strings.get(R.string.rec_skipsilence_btn, composer);
            modeLabel.getClass();
            skipSilenceLabel.getClass();
            // Only a mode whose switch table entry is 1 keeps the record-all label; every other
            // entry uses the skip-silence label.
            switch (bg7.$SwitchMap$unnamed$ua7[mode.ordinal()]) {
                case 1:
                    break;
                default:
                    modeLabel = skipSilenceLabel;
                    break;
            }
            RecordingMode regular = RecordingMode.REGULAR;
            boolean showMode;
            if (embedded && mode == regular) {
                showMode = false;
            } else {
                showMode = true;
            }
            boolean showStorage = !embedded || mode == regular;
            String collapsedLabel = Strings.get(R.string.recording_status_collapsed, composer);
            // Example: standalone with any mode gives the settings title, the mode label, 'rate
            // label, rate' and 'storage label, time', joined with ', '; embedded in REGULAR omits
            // the mode label; embedded in another mode omits the storage part.
            ListBuilder parts = ListFactory.builder();
            parts.add(settingsTitle);
            if (showMode) {
                parts.add(modeLabel);
            }
            parts.add(sampleRateLabel + ", " + sampleRate);
            if (showStorage) {
                parts.add(storageLabel + ", " + availableText);
            }
            String description = JoinHelper.join(ListFactory.build(parts), ", ", null, null, null, 62);
            Clip heightModifier = Sizes.heightIn(modifier, 56.0F, Float.NaN);
            Clip base = Modifiers.INSTANCE;
            // Standalone bars wrap their width; embedded ones take only the 56 dp minimum height
            // on top of the caller's modifier.
            Clip barModifier = FeedbackSlot.tag(heightModifier.then(!embedded ? Sizes.wrapWidth(base) : base),
                    "recording_status_bar");
            // StatusBarSemantics is built from the joined description and the collapsed-state
            // label and is rebuilt when either string changes.
            boolean semanticsChanged = composer.changed(description) | composer.changed(collapsedLabel);
            Object remembered = composer.rememberedValue();
            if (semanticsChanged || remembered == ComposerEmptySlot.EMPTY) {
                remembered = new StatusBarSemantics(description, collapsedLabel);
                composer.updateRememberedValue(remembered);
            }
            Clip semanticModifier = Semantics.semantics(barModifier, true, (ActionCallback) remembered);
            CornerShape shape;
            if (embedded) {
                composer.startReplaceGroup(-1357598585);
                shape = ((ShapeHolder) composer.consume(ShapeLocals.LOCAL)).medium;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1357598227);
                composer.end(false);
                shape = Shapes.DEFAULT;
            }
            long containerColor;
            if (embedded) {
                composer.startReplaceGroup(-1357596691);
                composer.end(false);
                containerColor = ColorAlpha.TRANSPARENT;
            } else {
                composer.startReplaceGroup(-1357595310);
                containerColor = ColorPrimaries.colors(composer).container;
                composer.end(false);
            }
            // dirty >> 18 & 0xe moves onClick (slot 6) to slot 0 and dirty >> 6 & 0x380 moves
            // enabled (slot 4) to slot 2, matching Surfaces.clickable's argument order.
            Surfaces.clickable(onClick, semanticModifier, enabled, shape, containerColor, 0L, 0.0F, 0.0F, null,
                    ComposeLambdas.create(-142309171, new StatusBarContent(embedded, modeLabel, mode, sampleRate,
                            availableText, storageColor, showMode, showStorage), composer),
                    composer, dirty >> 18 & 0xe | 0x180000 | dirty >> 6 & 0x380, 928);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RecordingStatusBarUpdate(modifier, settings, mode, embedded, enabled, onClick, changed);
        }
    }

    /**
     * Draws a row with a 16 dp icon, a 5 dp gap and small body text. highlighted picks the accent
     * tint over the muted one for the icon, and the text uses color when given, else that same
     * tint. Bits 4 and 8 of defaults mean highlighted and color were not supplied and default to
     * false and null.
     */
    public static final void InfoRow(IconImage icon, String text, boolean highlighted, ColorAlpha color,
            UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-1484362592);
        int dirty0 = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(text) ? 32 : 16);
        int highlightDefault = defaults & 4;
        int dirty1;
        if (highlightDefault != 0) {
            dirty1 = dirty0 | 0x180;
        } else {
            dirty1 = dirty0 | (composer.changedBoolean(highlighted) ? 256 : 128);
        }
        int colorDefault = defaults & 8;
        int dirty;
        ColorAlpha textColor;
        if (colorDefault != 0) {
            dirty = dirty1 | 0xc00;
            textColor = color;
        } else {
            textColor = color;
            dirty = dirty1 | (composer.changed(color) ? 2048 : 1024);
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (highlightDefault != 0) {
                highlighted = false;
            }
            if (colorDefault != 0) {
                textColor = null;
            }
            long tint;
            if (highlighted) {
                composer.startReplaceGroup(337509263);
                tint = ColorPrimaries.colors(composer).accent;
                composer.end(false);
            } else {
                composer.startReplaceGroup(337566024);
                tint = ColorPrimaries.colors(composer).muted;
                composer.end(false);
            }
            RowMeasure rowPolicy = Rows.measurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifiers base = Modifiers.INSTANCE;
            Clip rowModifier = ModifierMaterializer.materialize(composer, base);
            UiNode.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(NodeSetters.MEASURE_POLICY, composer, rowPolicy);
            NodeUpdates.set(NodeSetters.LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(NodeSetters.KEY_HASH, composer, keyHashValue);
            NodeUpdates.commit(composer);
            NodeUpdates.set(NodeSetters.MODIFIER, composer, rowModifier);
            IconViews.icon(icon, null, Sizes.size(base, 16.0F), tint, composer, dirty & 0xe | 0x1b0, 0);
            Spacers.spacer(composer, Sizes.width(base, 5.0F));
            TextStyleHolder style = ColorPrimaries.typography(composer).bodySmall;
            // textColor.value is used only when a color was supplied; with the null default the
            // text matches the icon tint. dirty >> 3 & 0xe forwards text's slot 1 as slot 0.
            RecorderStatusTextHolder.text(text, null, textColor != null ? textColor.value : tint, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, style, composer, dirty >> 3 & 0xe, 0, 131066);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object stores the original defaults mask, so a restart applies the same
            // defaults again.
            scope.block = new InfoRowUpdate(icon, text, highlighted, textColor, changed, defaults);
        }
    }

    /**
     * Formats elapsed time, rounded to the nearest second, as [h:]mm:ss split into per-character
     * entries, groups them after each colon, and computes the index of the first significant
     * character. Groups, index and a 50 sp display style go to ElapsedContent in a centered row.
     * The character list is rebuilt only when hours, minutes or seconds change, and the grouping
     * only when the list changes.
     */
    public static final void ElapsedTimeText(int elapsedMillis, int changed, UiComposer composer, boolean showZeroDigits) {
        composer.startRestartGroup(-1368771201);
        int dirty = (composer.changedInt(elapsedMillis) ? 4 : 2) | changed | (composer.changedBoolean(showZeroDigits) ? 32 : 16);
        // Start of the current colon-delimited group; used only while building groups below.
        int chunkStart = 0;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Adding 500 rounds to the nearest second: 3,725,400 ms gives 3,725,900 / 1000 = 3725
            // s, that is 1 h 2 min 5 s, shown as 1:02:05. 1,499 ms rounds to 1 s and 1,500 ms to 2
            // s. The sum is done in long, so values near Integer.MAX_VALUE do not overflow.
            int totalSeconds = (int) ((elapsedMillis + 500L) / 1000L);
            int hours = totalSeconds / 3600;
            int minutes = totalSeconds % 3600 / 60;
            int seconds = totalSeconds % 60;
            boolean timeChanged = composer.changedInt(hours) | composer.changedInt(minutes) | composer.changedInt(seconds);
            Object remembered = composer.rememberedValue();
            EmptySlotMarker empty = ComposerEmptySlot.EMPTY;
            if (timeChanged || remembered == empty) {
                ListBuilder chars = ListFactory.builder();
                // Hours appear only when above zero, with as many digits as needed; minutes and
                // seconds are padded to two digits. Each digit becomes a TimeChar flagged true and
                // each colon one flagged false.
                if (hours > 0) {
                    String hourText = String.valueOf(hours);
                    for (int index = 0; index < hourText.length(); index++) {
                        char symbol = hourText.charAt(index);
                        chars.add(new TimeChar(symbol, true));
                    }
                    chars.add(new TimeChar(':', false));
                }
                String minuteText = TextHelpers.padStart(2, String.valueOf(minutes));
                for (int index = 0; index < minuteText.length(); index++) {
                    char symbol = minuteText.charAt(index);
                    chars.add(new TimeChar(symbol, true));
                }
                chars.add(new TimeChar(':', false));
                String secondText = TextHelpers.padStart(2, String.valueOf(seconds));
                for (int index = 0; index < secondText.length(); index++) {
                    char symbol = secondText.charAt(index);
                    chars.add(new TimeChar(symbol, true));
                }
                remembered = ListFactory.build(chars);
                composer.updateRememberedValue(remembered);
            }
            List list = (List) remembered;
            // Index of the first non-zero digit, or a fallback when every digit is zero.
            Iterator iterator = list.iterator();
            int firstSignificant = 0;
            int lastDigit;
            while (true) {
                boolean hasNext = iterator.hasNext();
                lastDigit = -1;
                if (!hasNext) {
                    firstSignificant = -1;
                    break;
                }
                TimeChar timeChar = (TimeChar) iterator.next();
                // Colons and '0' digits are counted past; the loop stops at the first non-zero
                // digit. Example: 01:05 stops at index 1.
                if (timeChar.digit && timeChar.symbol != '0') {
                    break;
                }
                firstSignificant++;
            }
            // When every digit is zero and either showZeroDigits is set or some time elapsed (300
            // ms rounds to 00:00), the last digit's index counts as first significant, 4 for
            // 00:00. Otherwise the list size is used, 5 for 00:00, so no character counts as
            // significant.
            if (firstSignificant < 0) {
                if (showZeroDigits || elapsedMillis > 0) {
                    ListIterator reverse = list.listIterator(list.size());
                    while (reverse.hasPrevious()) {
                        if (((TimeChar) reverse.previous()).digit) {
                            // After previous(), nextIndex() is the index of the element just
                            // returned.
                            lastDigit = reverse.nextIndex();
                            break;
                        }
                    }
                    Integer lastIndex = lastDigit;
                    if (lastDigit < 0) {
                        lastIndex = null;
                    }
                    if (lastIndex != null) {
                        firstSignificant = lastIndex;
                    } else {
                        firstSignificant = list.size();
                    }
                } else {
                    firstSignificant = list.size();
                }
            }
            // The theme's display style with its font size set to 50 sp.
            TextStyleHolder style = TextStyleHolder.copy(((TypographyHolder) composer.consume(TypographyLocals.LOCAL)).displayStyle,
                    0L, TextUnits.sp(50), null, null, null, 0L, 0L, null, 16777149);
            boolean listChanged = composer.changed(list);
            Object grouped = composer.rememberedValue();
            if (listChanged || grouped == empty) {
                // Split the indexed characters into groups that each end with a ':'.
                List indexed = JoinHelper.toList(new IndexedIterable(new ListSource(0, list)));
                ListBuilder groups = ListFactory.builder();
                for (IndexedItem item : (List<IndexedItem>) indexed) {
                    int position = item.index;
                    if (((TimeChar) item.value).symbol == ':') {
                        int chunkEnd = position + 1;
                        groups.add(indexed.subList(chunkStart, chunkEnd));
                        chunkStart = chunkEnd;
                    }
                }
                if (chunkStart < indexed.size()) {
                    groups.add(indexed.subList(chunkStart, indexed.size()));
                }
                grouped = ListFactory.build(groups);
                composer.updateRememberedValue(grouped);
            }
            List groupedList = (List) grouped;
            ComposeBlock content = ComposeLambdas.create(-1311456390, new ElapsedContent(groupedList, firstSignificant, style),
                    composer);
            // A row centered horizontally holds the grouped characters drawn by ElapsedContent.
            RowLayouts.row(null, Arrangements.CENTER, null, null, 0, 0, content, composer, 1572912, 61);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ElapsedTimeTextUpdate(elapsedMillis, changed, showZeroDigits);
        }
    }

    /**
     * Draws one bar per level on a canvas, each animated toward its level through its own
     * FloatAnimatable, plus a cursor whose alpha and scale follow a pressed flag. A pointer
     * gesture from WaveformGesture, built with onSeek and the pressed flag, is keyed on recording
     * and the measured width, which DrawOffset records as the canvas reports its size.
     */
    public static final void Waveform(Clip modifier, float[] levels, boolean recording, float height,
            ActionCallback onSeek, UiComposer composer, int changed) {
        onSeek.getClass();
        composer.startRestartGroup(1798237962);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(levels) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(recording) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedFloat(height) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onSeek) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            LocalKey colorsKey = ColorSchemes.LOCAL;
            // Colors are read from the scheme on each run: a 12% alpha onSurface track, primary
            // bars and cursor, and primary at 22% alpha for dimmed bars.
            long trackColor = ColorAlpha.withAlpha(0.12F, ((Palette) composer.consume(colorsKey)).onSurface);
            long barColor = ((Palette) composer.consume(colorsKey)).primary;
            long dimBarColor = ColorAlpha.withAlpha(0.22F, ((Palette) composer.consume(colorsKey)).primary);
            long cursorColor = ((Palette) composer.consume(colorsKey)).primary;
            Object remembered = composer.rememberedValue();
            EmptySlotMarker empty = ComposerEmptySlot.EMPTY;
            // Holder for the measured width, created once and written by the size callback;
            // reading it below keys the gesture to the latest width.
            if (remembered == empty) {
                remembered = new ScaleHolder(0.0F);
                composer.updateRememberedValue(remembered);
            }
            ScaleHolder widthHolder = (ScaleHolder) remembered;
            int recordingBits = dirty & 0x380;
            int recordingChanged = recordingBits == 256 ? 1 : 0;
            Object pressed = composer.rememberedValue();
            // The pressed flag is recreated as false whenever recording's slot reports changed, so
            // a press in progress does not carry across a start or stop.
            if (recordingChanged != 0 || pressed == empty) {
                pressed = StateCreator.mutable(Boolean.FALSE);
                composer.updateRememberedValue(pressed);
            }
            MutableValue pressedState = (MutableValue) pressed;
            // Pressed gives alpha 1 and scale 0.8, released gives alpha 0.32 and scale 1.4; both
            // animate over 200 ms.
            AnimatedState alpha = FloatAnimations.animate(((Boolean) pressedState.getValue()).booleanValue() ? 1.0F : 0.32F,
                    AnimationSpecs.tween(200, 6, null), null, composer, 48, 28);
            AnimatedState scale = FloatAnimations.animate(((Boolean) pressedState.getValue()).booleanValue() ? 0.8F : 1.4F,
                    AnimationSpecs.tween(200, 6, null), null, composer, 48, 28);
            // One animatable per level, each starting at 0. The list is recreated only when the
            // number of levels changes, so a new array of the same length keeps the bars' current
            // positions.
            boolean sizeChanged = composer.changedInt(levels.length);
            Object animatables = composer.rememberedValue();
            if (sizeChanged || animatables == empty) {
                int length = levels.length;
                ArrayList list = new ArrayList<>(length);
                for (int index = 0; index < length; index++) {
                    list.add(Animatables.create(0.0F));
                }
                composer.updateRememberedValue(list);
                animatables = list;
            }
            List bars = (List) animatables;
            composer.startReplaceGroup(1529863505);
            int barIndex = 0;
            // Each bar gets a launched effect keyed on its level value, so a new value restarts
            // BarAnimationEffect for that bar only; the effects sit in positional order inside one
            // replace group.
            for (float level : levels) {
                int nextIndex = barIndex + 1;
                FloatAnimatable bar = (FloatAnimatable) bars.get(barIndex);
                Float levelKey = level;
                boolean barChanged = composer.changedFloat(level) | composer.changedInstance(bar);
                Object effect = composer.rememberedValue();
                if (barChanged || effect == empty) {
                    effect = new BarAnimationEffect(level, bar, null);
                    composer.updateRememberedValue(effect);
                }
                SideEffects.launchedEffect((SideEffect) effect, composer, levelKey);
                barIndex = nextIndex;
            }
            composer.end(false);
            FillModifier fillSize = Sizes.FILL_SIZE;
            Object sizeCallback = composer.rememberedValue();
            if (sizeCallback == empty) {
                sizeCallback = new DrawOffset(widthHolder);
                composer.updateRememberedValue(sizeCallback);
            }
            Clip sizedModifier = LayoutCallbacks.onSize(fillSize, (ActionCallback) sizeCallback);
            Boolean recordingKey = recording;
            Float widthKey = widthHolder.getFloat();
            // The gesture handler is rebuilt when recording (slot 2), the pressed flag or onSeek
            // (slot 4) changes; the gesture element itself is keyed on recording and the current
            // width.
            boolean gestureChanged = recordingBits == 256 | composer.changed(pressedState) | (dirty & 0xe000) == 16384;
            Object gesture = composer.rememberedValue();
            if (gestureChanged || gesture == empty) {
                gesture = new WaveformGesture(recording, widthHolder, onSeek, pressedState);
                composer.updateRememberedValue(gesture);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) gesture;
            PointerKey defaultKey = PointerInputs.DEFAULT;
            Clip gestureModifier = sizedModifier.then(new GestureElement(recordingKey, widthKey, handler, 4));
            LayoutPolicy boxPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            // The caller's modifier goes on the outer top-start box; the canvas inside gets the
            // fill-size, size-reporting gesture modifier.
            Clip boxModifier = ModifierMaterializer.materialize(composer, modifier);
            UiNode.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(NodeSetters.MEASURE_POLICY, composer, boxPolicy);
            NodeUpdates.set(NodeSetters.LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(NodeSetters.KEY_HASH, composer, keyHashValue);
            NodeUpdates.commit(composer);
            NodeUpdates.set(NodeSetters.MODIFIER, composer, boxModifier);
            // The draw callback captures the bar list, recording, height, all four colors and both
            // animated states, and is rebuilt when any of them changes; (dirty & 0x1c00) == 2048
            // means height's slot 3 changed.
            boolean drawChanged = composer.changedInstance(bars) | composer.changedLong(trackColor)
                    | composer.changedLong(dimBarColor) | composer.changedLong(barColor) | recordingBits == 256
                    | (dirty & 0x1c00) == 2048 | composer.changed(scale) | composer.changedLong(cursorColor)
                    | composer.changed(alpha);
            Object draw = composer.rememberedValue();
            if (drawChanged || draw == empty) {
                draw = new WaveformDraw(bars, recording, height, cursorColor, trackColor, dimBarColor, barColor, scale, alpha);
                composer.updateRememberedValue(draw);
            }
            Canvases.draw(0, (ActionCallback) draw, composer, gestureModifier);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new WaveformUpdate(modifier, levels, recording, height, onSeek, changed);
        }
    }

    /**
     * Returns the Application behind a context: the context itself if it is one, otherwise the
     * first Application met while following getBaseContext through nested ContextWrapper
     * instances. If the chain reaches a context that is not a wrapper first, Errors.fail is called
     * with the context and a message, and null is returned only if that call returns.
     */
    public static Application findApplication(Context context) {
        Context current = context;
        if (context instanceof Application) {
            return (Application) context;
        }
        while (current instanceof ContextWrapper) {
            current = ((ContextWrapper) current).getBaseContext();
            if (current instanceof Application) {
                return (Application) current;
            }
        }
        Errors.fail(context, "Could not find an Application in the given context: ");
        return null;
    }

    /**
     * Builds and throws a MissingFieldException that names each serialized element that is
     * required but was not seen. Bit i of each mask stands for element i of the descriptor, so
     * only the first 32 elements can be reported.
     */
    public static final void throwMissingFieldException(int seenMask, int requiredMask, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        descriptor.getClass();
        ArrayList list = new ArrayList<>();
        // Example: seenMask 0b101 and requiredMask 0b111 give missing 0b010, so only element 1 is
        // named and the singular message is used. With no missing bits the list is empty and the
        // plural message shows [].
        int missing = ~seenMask & requiredMask;
        // All 32 bits are tested; >>>= shifts in zeros, so the sign bit is not copied down.
        for (int index = 0; index < 32; index++) {
            if ((missing & 1) != 0) {
                list.add(descriptor.getElementName(index));
            }
            missing >>>= 1;
        }
        String serialName = descriptor.getSerialName();
        serialName.getClass();
        // Exactly one missing name gives the singular wording; zero or several give the plural
        // wording with the list's toString.
        String message = list.size() == 1
                ? "Field '" + (String) list.get(0) + "' is required for type with serial name '" + serialName
                + "', but it was missing"
                : "Fields " + list + " are required for type with serial name '" + serialName + "', but they were missing";
        // Thrown on every path, so the method never returns normally.
        throw new MissingFieldException(list, message, null);
    }
}
