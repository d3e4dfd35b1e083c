/*
 * Compose UI for a recording's details screen. RecordingDetailsContent holds per-recording flags
 * and location state in composition. It starts a keyed effect that loads details, opens title or
 * body editors on demand, and animates the details container. LocationLabel, LabelValueRow,
 * CaptionText and RecordingDetailsItem are the smaller building blocks. Every composable follows
 * the same protocol: start a restart group, build a dirty mask from the parameters, skip when
 * nothing changed, and register a block that re-invokes the function with the same arguments. The
 * three static helpers at the end handle key lookup, key removal and merging for a single
 * coroutine context element.
 */
package unnamed;

import android.content.Context;

import com.telrodor.recorder.R;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RecordingDetailsComposables {
    /**
     * Registry tags built from fixed ids 1000, 1008 and 1002 in declaration order.
     */
    public static final EntryPointRegistry defaultTag = new EntryPointRegistry(1000);
    public static final EntryPointRegistry editTag;
    public static final EntryPointRegistry listTag;

    static {
        new EntryPointRegistry(1007);
        editTag = new EntryPointRegistry(1008);
        listTag = new EntryPointRegistry(1002);
    }

    // Clickable row showing an icon followed by a label.
    public static final void RecordingDetailsItem(String label, IconPainter icon, Clip modifier, Callback onClick, ComposeScope composer, int changed, int defaults) {
        // Draws a full-width row, clipped to 8dp rounded corners and clickable. It holds a 22dp
        // icon and a bodyMedium label. A click calls onClick through a remembered wrapper.
        composer.startRestartGroup(-1730844239);
        // Each parameter gets a 3-bit slot in the dirty mask, after bit 0. In the first slot, 4
        // means changed and 2 means unchanged. The second slot shifts these values by 3, giving 32
        // and 16; modifier uses 256 and 128, and onClick uses 2048 and 1024.
        int dirty = (composer.changed(label) ? 4 : 2) | changed | (composer.changed(icon) ? 32 : 16);
        // Bit 4 of defaults means the caller omitted modifier. Its slot is then marked static
        // (0x180), and ModifierCompanion.INSTANCE replaces it inside the body.
        int modifierDefault = defaults & 4;
        Clip itemModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            itemModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            itemModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            itemModifier = modifier;
        }
        int dirtyWithClick = dirty | (composer.changedInstance(onClick) ? 2048 : 1024);
        // 0x493 keeps the low bit of all four parameter slots plus bit 0. The body is skipped only
        // when the masked value is 0x492 (1170), meaning every slot reports unchanged. Example: a
        // changed label sets bit 2 instead of bit 1, the value is 1172, and the row recomposes.
        if (composer.shouldExecute(dirtyWithClick & 1, (dirtyWithClick & 0x493) != 1170)) {
            Clip companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                // itemModifier is reassigned here, so the restart block at the end receives the
                // companion instead of the omitted argument.
                itemModifier = companion;
            }
            Clip clipped = Modifiers.clip(itemModifier.then(ModifierFactory.FILL_MAX_WIDTH), RoundedShapes.rounded(8.0F));
            // Compares the onClick slot (0x1c00) against its changed value 2048. A new onClick
            // therefore forces a fresh click wrapper.
            int clickChanged = (dirtyWithClick & 0x1c00) == 2048 ? 1 : 0;
            Object clickAction = composer.rememberedValue();
            // The click wrapper is rebuilt on first composition or when onClick changed; otherwise
            // the remembered one is reused.
            if (clickChanged != 0 || clickAction == NoInstances.EMPTY) {
                clickAction = new RecordingDetailsComposablesKt$RecordingDetailsItem$1(onClick);
                composer.updateRememberedValue(clickAction);
            }
            Clip rowModifier = PaddingKt.padding(Clickables.clickable(clipped, false, null, null, (Supplier) clickAction, 15), 8.0F, 12.0F);
            Alignment alignmentCenterVertically = Alignments2.CENTER_VERTICALLY;
            // Children are laid out from the start edge and centered vertically in the row.
            RowMeasurePolicy measurePolicy = Rows.rowMeasurePolicy(Arrangements.START, alignmentCenterVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentCompositionLocalMap();
            Clip materialized = MaterialScafold.materialize(composer, rowModifier);
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused. Measure policy, locals, key hash and modifier are then written into
            // it in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updaters.set(ComposeNodes.SET_MEASURE_POLICY, composer, measurePolicy);
            Updaters.set(ComposeNodes.SET_LOCAL_MAP, composer, localMap);
            Updaters.set(ComposeNodes.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(keyHash));
            Updaters.applyPending(composer);
            Updaters.set(ComposeNodes.SET_MODIFIER, composer, materialized);
            // Remaps the dirty bits for the icon call. The icon slot (bits 4-6) moves down to the
            // first slot and the label slot moves up to the second, matching Icon's argument
            // order, and 0x180 marks the size modifier as static.
            Sandbox2.icon(icon, label, ModifierFactory.size(companion, 22.0F), 0L, composer, dirtyWithClick >> 3 & 0xe | 0x180 | dirtyWithClick << 3 & 0x70, 8);
            TextStyle labelStyle = ((TypographyTokens) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyMedium;
            // The label sits 16dp after the icon. Only its own dirty slot plus a static-modifier
            // flag (0x30) is passed on.
            Font.text(label, PaddingKt.paddingWithDefaults(companion, 16.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
                    dirtyWithClick & 0xe | 0x30, 0, 131068);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this scope can invalidate it.
        // Otherwise the block re-invokes this function with the same arguments, including the
        // original changed and defaults.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new RecordingDetailsComposablesKt$RecordingDetailsItem$2(label, icon, itemModifier, onClick, changed, defaults);
        }
    }

    /**
     * Reads created, fileName and fileLocationId from the recording and drives the details UI from
     * them. The three visibility flags are saveable and keyed by fileLocationId, so they reset for
     * a different recording. The location state falls back to LocationUnknown whenever the id,
     * name or creation time changes. A launched effect calls loadDetails whenever visibility or
     * any of those three values change.
     */
    public static final void RecordingDetailsContent(Recording recording, Transform onUpdate, Function2 loadDetails, ComposeScope composer, int changed) {
        long created = recording.created;
        String fileName = recording.fileName;
        int fileLocationId = recording.fileLocationId;
        composer.startRestartGroup(-648598614);
        int dirty = changed | (composer.changed(recording) ? 4 : 2) | (composer.changedInstance(onUpdate) ? 32 : 16);
        int dirtyAll = (composer.changed(loadDetails) ? 256 : 128) | dirty;
        // 0x93 covers bit 0 plus the low bit of the three parameter slots. 146 (0x92) means all
        // three slots report unchanged, which is the only case where the body is skipped.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // Each flag factory is remembered once. rememberSaveable keyed by fileLocationId
            // restores the flag across configuration changes and recreates it when the id differs.
            Object[] titleKeys = {fileLocationId};
            Object titleFactory = composer.rememberedValue();
            EmptyMarker emptyMarker = NoInstances.EMPTY;
            if (titleFactory == emptyMarker) {
                titleFactory = new RecordingDetailsComposablesKt$RecordingDetailsContent$showTitle$2$1();
                composer.updateRememberedValue(titleFactory);
            }
            MutableState showTitle = (MutableState) Saveables.rememberSaveable(titleKeys, (Supplier) titleFactory, composer, 48);
            Object[] bodyKeys = {fileLocationId};
            Object bodyFactory = composer.rememberedValue();
            if (bodyFactory == emptyMarker) {
                bodyFactory = new RecordingDetailsComposablesKt$RecordingDetailsContent$showBody$2$1();
                composer.updateRememberedValue(bodyFactory);
            }
            MutableState showBody = (MutableState) Saveables.rememberSaveable(bodyKeys, (Supplier) bodyFactory, composer, 48);
            Object[] detailsKeys = {fileLocationId};
            Object detailsFactory = composer.rememberedValue();
            if (detailsFactory == emptyMarker) {
                detailsFactory = new RecordingDetailsComposablesKt$RecordingDetailsContent$detailsVisible$2$1();
                composer.updateRememberedValue(detailsFactory);
            }
            MutableState detailsVisible = (MutableState) Saveables.rememberSaveable(detailsKeys, (Supplier) detailsFactory, composer, 48);
            // Uses a bitwise | rather than ||, so all three changed checks run and record their
            // values even when an earlier one is already true.
            boolean locationKeysChanged = composer.changedInt(fileLocationId) | composer.changed(fileName) | composer.changedLong(created);
            Object locationValue = composer.rememberedValue();
            if (locationKeysChanged || locationValue == emptyMarker) {
                // Resets the location to LocationUnknown, which LocationLabel renders as the
                // unavailable string, until the effect fills in real data.
                locationValue = StateFactory.mutableStateOf(LocationUnknown.INSTANCE);
                composer.updateRememberedValue(locationValue);
            }
            MutableState locationState = (MutableState) locationValue;
            // Effect keys: restarting on any change to visibility, id, name or created time
            // relaunches the load coroutine.
            Object[] effectKeys = new Object[4];
            effectKeys[0] = (Boolean) detailsVisible.getValue();
            effectKeys[1] = fileLocationId;
            effectKeys[2] = fileName;
            effectKeys[3] = created;
            // loadDetails counts as changed either when its slot is uncertain and the composer
            // reports a new instance, or when its slot already reads changed (256).
            boolean effectChanged = composer.changed(detailsVisible) | composer.changed(locationState)
                    | ((dirtyAll & 0x380 ^ 0x180) > 256 && composer.changedInstance(loadDetails) || (dirtyAll & 0x180) == 256);
            int recordingDirty = dirtyAll & 0xe;
            // recordingDirty == 4 means the caller reported a new recording. This also forces a
            // fresh effect block so it captures the current recording.
            boolean effectOrRecordingChanged = effectChanged | recordingDirty == 4;
            Object effectBlock = composer.rememberedValue();
            if (effectOrRecordingChanged || effectBlock == emptyMarker) {
                RecordingDetailsComposablesKt$RecordingDetailsContent$3$1 loadEffect = new RecordingDetailsComposablesKt$RecordingDetailsContent$3$1(loadDetails, recording, detailsVisible, locationState, null);
                composer.updateRememberedValue(loadEffect);
                effectBlock = loadEffect;
            }
            Layouts.launchedEffect(effectKeys, (Function2) effectBlock, composer);
            // Title editor branch. The replace groups with distinct keys keep the shown and hidden
            // branches in separate composition slots.
            if ((Boolean) showTitle.getValue()) {
                composer.startReplaceGroup(657873772);
                // The rename callback captures onUpdate, showTitle and recording. It is rebuilt if
                // the state object, the onUpdate slot (32) or the recording slot (4) changed.
                boolean renameChanged = composer.changed(showTitle) | (dirtyAll & 0x70) == 32 | recordingDirty == 4;
                Object renameAction = composer.rememberedValue();
                if (renameChanged || renameAction == emptyMarker) {
                    renameAction = new RecordingDetailsComposablesKt$RecordingDetailsContent$4$1(onUpdate, showTitle, recording);
                    composer.updateRememberedValue(renameAction);
                }
                Transform onRenamed = (Transform) renameAction;
                boolean titleStateChanged = composer.changed(showTitle);
                Object dismissTitle = composer.rememberedValue();
                if (titleStateChanged || dismissTitle == emptyMarker) {
                    // The dismiss action is remembered per showTitle state object.
                    dismissTitle = new IndexedStateAction(1, showTitle);
                    composer.updateRememberedValue(dismissTitle);
                }
                // Passes only the recording's dirty slot, since the other arguments are freshly
                // remembered lambdas or defaults.
                EditTitle.show(recording, onRenamed, (Supplier) dismissTitle, null, composer, recordingDirty, 8);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(658162072);
                composer.endGroup(false);
            }
            // Body editor branch. The dismiss action and two content lambdas capture showBody so
            // the editor can close itself, and the content lambda also receives onUpdate and
            // recording to save edits.
            if ((Boolean) showBody.getValue()) {
                composer.startReplaceGroup(658217841);
                boolean bodyStateChanged = composer.changed(showBody);
                Object dismissBody = composer.rememberedValue();
                if (bodyStateChanged || dismissBody == emptyMarker) {
                    dismissBody = new RecordingDetailsComposablesKt$RecordingDetailsContent$6$1(showBody);
                    composer.updateRememberedValue(dismissBody);
                }
                EditBody.show((Supplier) dismissBody, Composables.composableLambda(-1869975106, new RecordingDetailsComposablesKt$RecordingDetailsContent$7(onUpdate, showBody, recording), composer), null,
                        Composables.composableLambda(501741760, new RecordingDetailsComposablesKt$RecordingDetailsContent$8(showBody), composer),
                        RecordingDetailsLambdas.TITLE_CONTENT, RecordingDetailsLambdas.TEXT_CONTENT, 0L, composer, 1772592, 148);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(659085624);
                composer.endGroup(false);
            }
            // Animate only while the details are shown without an open editor.
            Pair transitionTarget;
            if ((Boolean) detailsVisible.getValue() && !(Boolean) showTitle.getValue() && !(Boolean) showBody.getValue()) {
                // The transition goes from (id, visible) to (id, hidden). Keying both ends by
                // fileLocationId separates transitions of different recordings.
                transitionTarget = new Pair(new Pair2(fileLocationId, Boolean.TRUE), new Pair2(fileLocationId, Boolean.FALSE));
            } else {
                transitionTarget = null;
            }
            boolean visibleStateChanged = composer.changed(detailsVisible);
            Object onTransition = composer.rememberedValue();
            // The transition handler captures detailsVisible and is rebuilt only when that state
            // object changes.
            if (visibleStateChanged || onTransition == emptyMarker) {
                onTransition = new RecordingDetailsComposablesKt$RecordingDetailsContent$9$1(detailsVisible, null);
                composer.updateRememberedValue(onTransition);
            }
            ProgressAnimator2 actionHandle = SwitchKeys.rememberController(transitionTarget, (Function2) onTransition, composer);
            Boolean visibleValue = (Boolean) detailsVisible.getValue();
            // The transition target pairs the id with the current visibility flag, so a flag flip
            // or an id change starts a new transition through actionHandle.
            MutableHolder transition = SwitchKeys.rememberTransition(new Pair2(fileLocationId, visibleValue), actionHandle, composer);
            CoroutineScopeHolder coroutineScope = Scopes.rememberCoroutineScope(composer);
            CoroutineScopeHolder otherCoroutineScope = Scopes.rememberCoroutineScope(composer);
            Density density = (Density) composer.consume(Locals.DENSITY);
            boolean heightKeyChanged = composer.changedInt(fileLocationId);
            Object heightValue = composer.rememberedValue();
            // The measured height is an int state starting at 0 and reset for each new
            // fileLocationId. With 0 the height pin on the next line is off.
            if (heightKeyChanged || heightValue == emptyMarker) {
                heightValue = new IntState(0);
                composer.updateRememberedValue(heightValue);
            }
            IntState intState = (IntState) heightValue;
            Clip modifierCompanion = ModifierCompanion.INSTANCE;
            Clip tagged = Modifiers.layer(Focus.tag(modifierCompanion, "recording_details_content"));
            TweenSpec sizeSpec = Styles.tween(220, 6, null);
            // Keep the last measured height while the transition runs.
            Clip contentModifier = Modifiers.layer(tagged).then(new Style(sizeSpec))
                    .then(actionHandle.hasPendingValue() && intState.getIntValue() > 0 ? ModifierFactory.height(modifierCompanion, density.toDp(intState.getIntValue())) : modifierCompanion);
            // The size callback receives actionHandle and the height state, so measurements can
            // update the pinned height while a transition is pending.
            boolean sizeChanged = composer.changedInstance(actionHandle) | composer.changed(intState);
            Object sizeCallback = composer.rememberedValue();
            if (sizeChanged || sizeCallback == emptyMarker) {
                sizeCallback = new RecordingDetailsComposablesKt$RecordingDetailsContent$10$1(actionHandle, intState);
                composer.updateRememberedValue(sizeCallback);
            }
            Clip measuredModifier = Scrolls.onSizeChanged(contentModifier, (Transform) sizeCallback);
            // The container stacks its children from the top-start corner.
            MeasurePolicy boxPolicy = Columns.measurePolicy(Alignments2.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentCompositionLocalMap();
            Clip materialized = MaterialScafold.materialize(composer, measuredModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updaters.set(ComposeNodes.SET_MEASURE_POLICY, composer, boxPolicy);
            Updaters.set(ComposeNodes.SET_LOCAL_MAP, composer, localMap);
            Updaters.set(ComposeNodes.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(keyHash));
            Updaters.applyPending(composer);
            Updaters.set(ComposeNodes.SET_MODIFIER, composer, materialized);
            // The callback passed to the animated container forwards to actionHandle; it is
            // rebuilt only when the handle instance changes.
            boolean handleChanged = composer.changedInstance(actionHandle);
            Object transitionCallback = composer.rememberedValue();
            if (handleChanged || transitionCallback == emptyMarker) {
                transitionCallback = new RecordingDetailsComposablesKt$sam$TransformBlock$0$1(0, actionHandle);
                composer.updateRememberedValue(transitionCallback);
            }
            // The animated content lambda receives every state and callback this screen owns: both
            // coroutine scopes, the location state, onUpdate and both editor flags.
            Scaffolds.animated(transition, null, (Transform) transitionCallback, null, null,
                    Composables.composableLambda(-838851185, new RecordingDetailsComposablesKt$RecordingDetailsContent$11(actionHandle, detailsVisible, coroutineScope, otherCoroutineScope, recording, locationState, onUpdate, showTitle, showBody), composer),
                    composer, 196608, 13);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new RecordingDetailsComposablesKt$RecordingDetailsContent$12(recording, onUpdate, loadDetails, changed);
        }
    }

    /**
     * Picks the location text from the state type. TechnicalDetailsState uses place.locationLabel
     * and LocationDetailsState uses label. LocationUnknown, or a null label from either type,
     * shows the unavailable string resource. The text is drawn in a full-width surface with 12dp
     * rounded corners on the surfaceContainer color.
     */
    public static final void LocationLabel(Recording recording, LocationInfo locationState, Clip modifier, ComposeScope composer, int changed) {
        composer.startRestartGroup(-1087262739);
        int dirty = changed | (composer.changed(recording) ? 4 : 2) | (composer.changed(locationState) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            String label;
            if (locationState instanceof TechnicalDetailsState) {
                label = ((TechnicalDetailsState) locationState).place.locationLabel;
            } else if (locationState instanceof LocationDetailsState) {
                label = ((LocationDetailsState) locationState).label;
            } else {
                // Only the three known state types are handled; any other value goes to the
                // no-branch-matched handler.
                if (!Objects2.areEqual(locationState, LocationUnknown.INSTANCE)) {
                    WhenErrors.noBranchMatched();
                    return;
                }
                label = null;
            }
            // The two replace groups differ only in whether the string resource lookup is
            // composed.
            if (label == null) {
                composer.startReplaceGroup(-1182425876);
                label = StringResources.stringResource(R.string.recording_details_location_unavailable, composer);
            } else {
                composer.startReplaceGroup(-1182432634);
            }
            composer.endGroup(false);
            TextStyle baseStyle = ((TypographyTokens) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyLarge;
            // The text style is bodyLarge copied with medium weight and an 18sp size; the other
            // copy arguments keep their defaults.
            long fontSize = TextUnits.sp(18);
            TextStyle textStyle = TextStyle.copy(baseStyle, 0L, 0L, null, null, FontWeights.MEDIUM, 0L, fontSize, null, 16646111);
            Surfaces.surface(modifier.then(ModifierFactory.FILL_MAX_WIDTH), RoundedShapes.rounded(12.0F), ((ColorScheme) composer.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)).surfaceContainer, 0L, 0.0F, 0.0F,
                    Composables.composableLambda(-372797710, new RecordingDetailsContent(recording, textStyle, label, context, locationState), composer), composer, 12582912, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new RecordingDetailsComposablesKt$LocationLabel$2(recording, locationState, modifier, changed);
        }
    }

    /**
     * Lays out one row: the label takes 0.38 of the width after padding and the value takes 0.62.
     * Both use the given style, with the label in onSurfaceVariant and the value in onSurface.
     */
    public static final void LabelValueRow(String label, String value, TextStyle textStyle, ComposeScope composer, int changed) {
        composer.startRestartGroup(1404462765);
        // Three parameter slots: label at 4/2, value at 32/16, textStyle at 256/128.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16) | (composer.changed(textStyle) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Full-width row with 2dp vertical padding on top and bottom.
            Clip rowModifier = PaddingKt.paddingSymmetricWithDefaults(ModifierFactory.FILL_MAX_WIDTH, 0.0F, 2.0F, 1);
            RowMeasurePolicy measurePolicy = Rows.rowMeasurePolicy(Arrangements.START, Alignments2.TOP, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentCompositionLocalMap();
            Clip materialized = MaterialScafold.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updaters.set(ComposeNodes.SET_MEASURE_POLICY, composer, measurePolicy);
            Updaters.set(ComposeNodes.SET_LOCAL_MAP, composer, localMap);
            Updaters.set(ComposeNodes.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(keyHash));
            Updaters.applyPending(composer);
            Updaters.set(ComposeNodes.SET_MODIFIER, composer, materialized);
            ProvidedLocal colorSchemeLocal = ColorSchemeLocals.LOCAL_COLOR_SCHEME;
            long labelColor = ((ColorScheme) composer.consume(colorSchemeLocal)).onSurfaceVariant;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Clip labelModifier = Alphas.weight(modifierCompanion, 0.38F);
            // Shifts the textStyle slot (0x380) up by 15 into bits 22-24 of the second flags word,
            // where Font.text reads its style parameter. Both text calls share this value.
            int styleDirty = dirty << 15 & 0x1c00000;
            Font.text(label, labelModifier, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, dirty & 0xe, styleDirty, 131064);
            long valueColor = ((ColorScheme) composer.consume(colorSchemeLocal)).onSurface;
            // The value slot moves down by 3 into the first slot, since value is the text argument
            // here.
            Font.text(value, Alphas.weight(modifierCompanion, 0.62F), valueColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, dirty >> 3 & 0xe, styleDirty, 131064);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new RecordingDetailsComposablesKt$LabelValueRow$1(label, value, textStyle, changed);
        }
    }

    /**
     * Draws caption text in onSurfaceVariant with 8dp top padding.
     */
    public static final void CaptionText(String text, TextStyle textStyle, ComposeScope composer, int changed) {
        composer.startRestartGroup(2049134746);
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(textStyle) ? 32 : 16);
        // Only two parameter slots exist, so the skip mask is 0x13 and the all-unchanged value is
        // 18.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            long color = ((ColorScheme) composer.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)).onSurfaceVariant;
            // Here textStyle sits in the second slot (0x70), so it needs a shift of 18 rather than
            // 15 to reach bits 22-24.
            Font.text(text, PaddingKt.paddingWithDefaults(ModifierCompanion.INSTANCE, 0.0F, 8.0F, 0.0F, 0.0F, 13), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                    dirty & 0xe | 0x30, dirty << 18 & 0x1c00000, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new RecordingDetailsComposablesKt$CaptionText$1(text, textStyle, changed);
        }
    }

    /**
     * A single element acts as a context of one entry: a lookup returns it only when its key
     * matches, otherwise null.
     */
    public static CoroutineContext.Element getContextElement(CoroutineContext.Element element, CoroutineContext.Key key) {
        if (Objects2.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * Removing the element's own key leaves the empty context; removing any other key leaves the
     * element unchanged.
     */
    public static CoroutineContext minusContextKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        return Objects2.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    /**
     * Adding the empty context returns the element itself. Otherwise the other context is folded,
     * starting from this element, with ContextCombiner merging each of its entries in turn.
     */
    public static CoroutineContext plusContext(CoroutineContext.Element element, CoroutineContext context) {
        if (context == EmptyCoroutineContext.INSTANCE) {
            return element;
        }
        return (CoroutineContext) context.fold(element, new ContextCombiner());
    }
}
