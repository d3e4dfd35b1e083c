/*
 * Builds the settings screens from composable functions and adds a few content-resolver query
 * helpers. showSettingsRoute resolves two view models, wires callbacks, result launchers and
 * effects, and passes a merged SettingsUiState to showSettingsPage. showSettingsPage keeps the
 * current page in saveable state and renders it through an animated page container; the other
 * show* methods are rows, cards, dialogs and lists used by those pages. Each composable opens a
 * restart group, folds each parameter's change state into a dirty bit mask, skips its body when
 * every checked slot reads unchanged, and ends by registering a restart object that holds its
 * arguments. The cursor helpers close their cursor on every path and turn query failures into a
 * default result.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.telrodor.recorder.R;

import java.util.List;
import java.util.Set;

public abstract class SettingsComposables {
    /**
     * Draws an 8-unit spaced column holding a progress bar and a "done of total" text. The bar is
     * determinate only when renameTotal is positive; its fraction is renameDone divided by the
     * total, clamped to 0..1. For example, 3 of 12 gives 0.25 and 15 of 12 clamps to 1.0. Any
     * other total shows the indeterminate bar.
     */
    public static final void showRenameProgress(SettingsUiState state, Clip modifier, Composer composer, int changed) {
        int total = state.renameTotal;
        composer.startRestartGroup(-848367106);
        // Bits 1-2 hold state's result, 4 if it changed and 2 if not. The fixed 0x30 fills the
        // second slot so the modifier is never compared and cannot by itself force the body to
        // run.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | 0x30;
        Clip usedModifier;
        // 0x13 keeps bit 0, state's bits and bit 4, and 18 is the pattern for "unchanged".
        // Example: changed=0 with an unchanged state gives dirty = 2|0x30 = 50, and 50 & 0x13 =
        // 18, so the else branch skips to the group end. A changed state gives 4|0x30 = 52, and 52
        // & 0x13 = 16, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            int done = state.renameDone;
            Integer knownTotal = total;
            Float progress = null;
            // A total of zero or less counts as unknown. Progress then stays null, which selects
            // the indeterminate branch below.
            if (total <= 0) {
                knownTotal = null;
            }
            // A determinate bar is only shown once the total is known.
            if (knownTotal != null) {
                if (state.renameRunning) {
                    progress = TextRangeUtils.coerceIn((float) done / knownTotal.intValue(), 0.0F, 1.0F);
                } else if (done >= knownTotal.intValue()) {
                    progress = 1.0F;
                } else {
                    progress = TextRangeUtils.coerceIn((float) done / knownTotal.intValue(), 0.0F, 1.0F);
                }
            }
            FillModifier fillWidth = SizeModifiers.fillMaxWidth;
            // The 8-unit spacing with start alignment stacks the bar above the text. The column
            // fills the full width through fillWidth, which the bars reuse.
            ColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(
                    new SpacedArrangement(8.0F, true, new SpacingAlignment()), Alignments.start, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap localValues = composer.currentLocalValues();
            Clip materialized = ModifierMaterializer.materialize(composer, fillWidth);
            // Emits the column node. It creates one while the composer is inserting and otherwise
            // reuses the existing one. It then sets the measure policy, the local values, the
            // composite key hash and the materialized modifier, in that order, before the children
            // are emitted.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNode.factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(NodeSetters.setLocalValues, composer, localValues);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
            NodeUpdater.applyCompositeKey(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
            // Each branch opens its own replace group, so switching between the determinate and
            // indeterminate bar does not mix the slots either one remembers.
            if (progress != null) {
                composer.startReplaceGroup(-601839221);
                // The progress supplier is rebuilt only when the Float changes or nothing is
                // remembered yet. Between updates the indicator receives the same supplier
                // instance.
                boolean progressChanged = composer.changed(progress);
                Object progressSupplier = composer.rememberedValue();
                if (progressChanged || progressSupplier == ComposerEmptySlot.EMPTY) {
                    Float value = progress;
                    progressSupplier = (ContentCallback) () -> value;
                    composer.updateRememberedValue(progressSupplier);
                }
                // The filled part uses the accent color and the rest uses surfaceContainer, both
                // read from the colors local.
                ProgressIndicators.linearProgress((ContentCallback) progressSupplier, fillWidth,
                        ((ColorScheme) composer.consume(Colors.localColors)).accentColor,
                        ((ColorScheme) composer.consume(Colors.localColors)).surfaceContainer, 1, 0.0F, null, composer, 48, 96);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-601478009);
                ProgressIndicators.indeterminateLinearProgress(fillWidth, 0L, 0L, 0, 0.0F, composer, 6);
                composer.endGroup(false);
            }
            // Formats with done and the raw total rather than knownTotal, so an unknown total
            // still prints its stored value, for example "0".
            TextComponents.text(
                    StringResources.formattedString(R.string.settings_naming_rename_progress, new Object[]{done, total},
                            composer),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((Typography) composer.consume(TypographyLocals.localTypography)).smallTextStyle, composer, 0, 0,
                    131070);
            composer.endGroup(true);
            usedModifier = Clips.EMPTY;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        // A non-null scope receives a restart object carrying the same arguments, with the
        // modifier chosen above, so this call can be rerun alone.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RenameProgressRestart(state, usedModifier, changed);
        }
    }

    /**
     * Screen with a header, a lazy list built by RenameListContent and a confirmation dialog. The
     * dialog's visibility flag is saveable state shared by the list builder, the dialog buttons
     * and the dismiss callback.
     */
    public static final void showConfirmDialog(SettingsUiState state, ActionCallback onConfirm, ContentCallback onBack,
            ContentCallback onAction, Clip modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1890355321);
        int dirty;
        // For each slot, bits the caller already supplied are kept; otherwise the value is
        // compared here. For state, caller bit 8 switches from equality to instance comparison.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onBack) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onAction) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the low bit pair of each of the five slots, and 9362 =
        // 2+16+128+1024+8192 is the all-unchanged value. Any changed slot, or a set bit 0, makes
        // the body run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object[] noInputs = new Object[0];
            // The initializer is remembered once, so rememberSaveable receives the same factory
            // object on every composition.
            Object stateFactory = composer.rememberedValue();
            EmptySlotMarker empty = ComposerEmptySlot.EMPTY;
            if (stateFactory == empty) {
                stateFactory = new ConfirmDialogStateFactory();
                composer.updateRememberedValue(stateFactory);
            }
            MutableValue dialogVisible = (MutableValue) SaveableState.rememberSaveable(noInputs,
                    (ContentCallback) stateFactory, composer, 48);
            // The dialog is composed only while the flag is true. The empty replace group in the
            // other branch keeps the slot layout aligned when the dialog is hidden.
            if ((Boolean) dialogVisible.getValue()) {
                composer.startReplaceGroup(36129599);
                boolean visibleChanged = composer.changed(dialogVisible);
                // The dismiss callback captures the flag object, so it is rebuilt only when that
                // object differs.
                Object onDismiss = composer.rememberedValue();
                if (visibleChanged || onDismiss == empty) {
                    onDismiss = new DismissConfirmDialog(dialogVisible);
                    composer.updateRememberedValue(onDismiss);
                }
                // The confirm content receives onConfirm and the flag, and the dismiss content
                // receives only the flag. Title and text are shared singletons.
                Dialogs.alertDialog((ContentCallback) onDismiss,
                        ComposableLambdas.composableLambda(-1276946446, new ConfirmButtonContent(onConfirm, dialogVisible),
                                composer),
                        null,
                        ComposableLambdas.composableLambda(1094770420, new DismissButtonContent(dialogVisible), composer),
                        ComposableSingletons.confirmDialogTitle, ComposableSingletons.confirmDialogText, 0L, composer,
                        1772592, 148);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(36894555);
                composer.endGroup(false);
            }
            FillModifier fillSize = SizeModifiers.fillMaxSize;
            // The caller's modifier comes first, and the column then fills the whole size.
            Clip columnModifier = modifier.then(fillSize);
            ColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start,
                    composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap localValues = composer.currentLocalValues();
            Clip materialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNode.factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(NodeSetters.setLocalValues, composer, localValues);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
            NodeUpdater.applyCompositeKey(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
            // dirty >> 6 & 0xe moves onBack's bits 7-9 into bits 1-3, the header's first slot. For
            // example, 256 (changed) becomes 4 and 128 (unchanged) becomes 2.
            ScreenHeaders.header(onBack, null, false, composer, dirty >> 6 & 0xe, 6);
            // The list gets 24 units of bottom padding and 8 units between items.
            PaddingValues contentPadding = Paddings.paddingValues(0.0F, 0.0F, 0.0F, 24.0F, 7);
            SpacedArrangement arrangement = new SpacedArrangement(8.0F, true, new SpacingAlignment());
            // Rebuilds the list builder when onConfirm (32) or onAction (2048) is marked changed,
            // when state changed or differs by instance, or when the flag object changed.
            // Otherwise the remembered builder keeps the list's item lambda stable.
            boolean contentInvalid = (dirty & 0x70) == 32
                    | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(state))
                    | (dirty & 0x1c00) == 2048 | composer.changed(dialogVisible);
            Object listContent = composer.rememberedValue();
            if (contentInvalid || listContent == empty) {
                listContent = new RenameListContent(state, onConfirm, onAction, dialogVisible);
                composer.updateRememberedValue(listContent);
            }
            LazyLists.lazyColumn(24966, 490, null, null, arrangement, null, (ActionCallback) listContent, composer, null,
                    fillSize, contentPadding, false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ConfirmDialogRestart(state, onConfirm, onBack, onAction, modifier, changed);
        }
    }

    /**
     * Alert dialog listing items. contentCallback is passed as the dialog's dismiss action and to
     * the confirm content, and the list body receives items, actionCallback and label. All four
     * parameters are compared here, and the caller's bits are only OR-ed in.
     */
    public static final void showListSection(List items, String label, ActionCallback actionCallback,
            ContentCallback contentCallback, Composer composer, int changed) {
        composer.startRestartGroup(1812815326);
        int dirty = changed | (composer.changed(items) ? 4 : 2) | (composer.changed(label) ? 32 : 16)
                | (composer.changedInstance(actionCallback) ? 256 : 128)
                | (composer.changedInstance(contentCallback) ? 2048 : 1024);
        // 1171 (0x493) keeps bit 0 and the low bits of four slots, and 1170 = 2+16+128+1024 means
        // every slot is unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // dirty >> 9 & 0xe shifts contentCallback's bits 10-12 into the dialog's first slot,
            // matching its use as the dismiss action.
            Dialogs.alertDialog(contentCallback,
                    ComposableLambdas.composableLambda(-1629168008, new ListDialogConfirm(contentCallback), composer),
                    null, null, ComposableSingletons.listDialogTitle,
                    ComposableLambdas.composableLambda(1203870163, new ListDialogContent(items, actionCallback, label),
                            composer),
                    0L, composer, dirty >> 9 & 0xe | 0x1b0030, 156);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ListSectionRestart(items, label, actionCallback, contentCallback, changed);
        }
    }

    /**
     * Settings row that shows label and a summary. When clicked, it opens showOptionSheet to edit
     * value. In defaults, bit 8 makes the summary fall back to value, 0x20 substitutes
     * InputOptions.DEFAULT, and 0x40 substitutes a remembered no-op change callback. The sheet's
     * visibility is saveable.
     */
    public static final void showSettingsItem(Clip modifier, String label, String value, String summary,
            boolean enabled, InputOptions options, ActionCallback onValueChange, ActionCallback onConfirm,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-435964879);
        // The constant 6 fills the modifier slot so it is never compared, while label is compared.
        int dirty = changed | 6 | (composer.changed(label) ? 32 : 16);
        String defaultSummary = value;
        int withValue = dirty | (composer.changed(value) ? 256 : 128);
        int summaryBits;
        String shownSummary;
        // A summary that is not defaulted is compared. A defaulted one is marked unchanged (1024),
        // because it is replaced by value during default resolution.
        if ((defaults & 8) == 0) {
            shownSummary = summary;
            if (composer.changed(summary)) {
                summaryBits = 2048;
            } else {
                summaryBits = 1024;
            }
        } else {
            shownSummary = summary;
            summaryBits = 1024;
        }
        int withSummary = withValue | summaryBits;
        int withEnabled = withSummary | 0x6000;
        int optionsDefault = defaults & 0x20;
        int dirtyAll;
        InputOptions usedOptions;
        // With options defaulted, 0x30000 fills its slot alongside enabled's fixed 0x6000;
        // otherwise options is compared and enabled keeps 0x6000.
        if (optionsDefault != 0) {
            dirtyAll = withSummary | 0x36000;
            usedOptions = options;
        } else {
            usedOptions = options;
            dirtyAll = withEnabled | (composer.changed(options) ? 131072 : 65536);
        }
        int callbackDefault = defaults & 0x40;
        ActionCallback usedOnValueChange;
        if (callbackDefault != 0) {
            dirtyAll |= 0x180000;
            usedOnValueChange = onValueChange;
        } else if ((changed & 0x180000) == 0) {
            usedOnValueChange = onValueChange;
            dirtyAll |= composer.changedInstance(onValueChange) ? 1048576 : 524288;
        } else {
            usedOnValueChange = onValueChange;
        }
        // onConfirm is compared, and the fixed 0x6000000 fills the last slot so it never reads as
        // changed.
        dirtyAll = dirtyAll | (composer.changedInstance(onConfirm) ? 8388608 : 4194304) | 0x6000000;
        Clip usedModifier;
        // 38347922 (0x2492492) is the all-unchanged pattern for the nine slots under mask
        // 0x2492493. The body runs as soon as one slot differs.
        if (composer.shouldExecute(dirtyAll & 1, (0x2492493 & dirtyAll) != 38347922)) {
            // Defaults are resolved between startDefaults and endDefaults. On a restart (caller
            // bit 0 set) with defaults still valid, the previous values are kept instead of being
            // recomputed.
            composer.startDefaults();
            Clip clickModifier = Clips.EMPTY;
            EmptySlotMarker empty = ComposerEmptySlot.EMPTY;
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                usedModifier = modifier;
                // A defaulted summary's slot bits are cleared, because the substituted value was
                // never compared in that slot.
                dirtyAll = (defaults & 8) != 0 ? dirtyAll & ~0x1c00 : dirtyAll;
            } else {
                if ((defaults & 8) != 0) {
                    dirtyAll &= ~0x1c00;
                    // The summary falls back to value. For example, a value of "48 kHz" with no
                    // summary shows "48 kHz" under the label.
                    shownSummary = defaultSummary;
                }
                if (optionsDefault != 0) {
                    usedOptions = InputOptions.DEFAULT;
                }
                if (callbackDefault != 0) {
                    // Stored in a remembered slot so the defaulted callback is the same instance
                    // in every composition.
                    Object noOp = composer.rememberedValue();
                    if (noOp == empty) {
                        noOp = new NoOpTextChange();
                        composer.updateRememberedValue(noOp);
                    }
                    usedOnValueChange = (ActionCallback) noOp;
                }
                enabled = true;
                usedModifier = clickModifier;
            }
            composer.endDefaults();
            Object[] noInputs = new Object[0];
            // The visibility initializer is remembered once so the saveable flag always uses one
            // factory.
            Object sheetFactory = composer.rememberedValue();
            if (sheetFactory == empty) {
                sheetFactory = new OptionSheetStateFactory();
                composer.updateRememberedValue(sheetFactory);
            }
            MutableValue sheetVisible = (MutableValue) SaveableState.rememberSaveable(noInputs,
                    (ContentCallback) sheetFactory, composer, 48);
            // Disabled rows are drawn at half opacity and get no click handler. Enabled rows get a
            // handler, built from the flag, that shows the sheet.
            float alpha = enabled ? 1.0F : 0.5F;
            if (enabled) {
                composer.startReplaceGroup(1944562384);
                boolean visibleChanged = composer.changed(sheetVisible);
                Object onClick = composer.rememberedValue();
                if (visibleChanged || onClick == empty) {
                    onClick = new ShowOptionSheet(sheetVisible);
                    composer.updateRememberedValue(onClick);
                }
                // The click handler is rebuilt only when the flag object changes, so the modifier
                // chain stays stable between compositions.
                clickModifier = Clickables.clickable(clickModifier, false, null, null, (ContentCallback) onClick, 15);
            } else {
                composer.startReplaceGroup(1944563545);
            }
            composer.endGroup(false);
            // The chain applies the caller's modifier, then full width, then alpha, then the
            // optional click handler.
            Clip rowModifier = AlphaModifiers.alpha(usedModifier.then(SizeModifiers.fillMaxWidth), alpha)
                    .then(clickModifier);
            ListItems.listItem(ComposableLambdas.composableLambda(864316947, new SettingsItemHeadline(label), composer),
                    rowModifier,
                    ComposableLambdas.composableLambda(1627485168, new SettingsItemSupporting(shownSummary), composer),
                    null, null, composer, 3078, 500);
            // The sheet exists only while the flag is true. Its dismiss callback is built from the
            // same flag and is rebuilt only when the flag object changes.
            if ((Boolean) sheetVisible.getValue()) {
                composer.startReplaceGroup(152199096);
                boolean visibleChanged = composer.changed(sheetVisible);
                Object onDismiss = composer.rememberedValue();
                if (visibleChanged || onDismiss == empty) {
                    onDismiss = new HideOptionSheet(sheetVisible);
                    composer.updateRememberedValue(onDismiss);
                }
                ContentCallback dismissCallback = (ContentCallback) onDismiss;
                // Repacks bits into showOptionSheet's layout. label and value move from bits 4-9
                // to 1-6, options from 16-18 to 7-9, onValueChange from 19-21 to 10-12, and
                // onConfirm from 22-24 to 13-15. 0x180000 presets the constant false slot.
                // onDismiss's slot stays empty, so it is compared there.
                int shifted = dirtyAll >> 9;
                showOptionSheet(label, value, usedOptions, usedOnValueChange, onConfirm, dismissCallback, composer,
                        dirtyAll >> 3 & 0x7e | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000 | 0x180000);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(152499889);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object receives the resolved summary, options and callback, not the raw
            // arguments.
            scope.updateBlock = new ClickableContentHost(usedModifier, label, value, shownSummary, enabled, usedOptions,
                    usedOnValueChange, onConfirm, changed, defaults);
        }
    }

    /**
     * Alert dialog with a text field seeded from value. The text state is saveable and keyed on
     * value and false, so a new value resets the text. The confirm content receives onDismiss,
     * onConfirm and the text state; the field receives the focus requester, the text state,
     * onValueChange and options. A one-time effect runs with the focus requester.
     */
    public static final void showOptionSheet(String label, String value, InputOptions options,
            ActionCallback onValueChange, ActionCallback onConfirm, ContentCallback onDismiss, Composer composer,
            int changed) {
        composer.startRestartGroup(2064473075);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(options) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            // The seventh slot always carries the constant false. Comparing it still fills its
            // bits, so the skip check below has a defined pattern.
            dirty |= composer.changedBoolean(false) ? 1048576 : 524288;
        }
        // 599186 = 2+16+128+1024+8192+65536+524288 is the value when all seven slots are unchanged
        // under mask 0x92493.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            Object[] inputs = {value, Boolean.FALSE};
            // The text factory is rebuilt when value is marked changed (32) or the false slot
            // reads 1048576. With the 0x180000 preset from showSettingsItem, the second test
            // compares 0x180000 with 0x100000 and fails, so only value decides.
            int inputsChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((0x380000 & dirty) == 1048576 ? 1 : 0);
            Object textFactory = composer.rememberedValue();
            EmptySlotMarker empty = ComposerEmptySlot.EMPTY;
            if (inputsChanged != 0 || textFactory == empty) {
                textFactory = new TextFieldStateFactory(value);
                composer.updateRememberedValue(textFactory);
            }
            // Keyed on value and false, the saved text is discarded and re-initialised whenever
            // value changes.
            MutableValue textState = (MutableValue) SaveableState.rememberSaveableKeyed(inputs, (ContentCallback) textFactory,
                    composer);
            // The focus requester is created once and shared by the field and the effect below, so
            // both act on the same object.
            Object focus = composer.rememberedValue();
            if (focus == empty) {
                focus = new FocusRequest();
                composer.updateRememberedValue(focus);
            }
            FocusRequest focusRequest = (FocusRequest) focus;
            Dialogs.alertDialog(onDismiss,
                    ComposableLambdas.composableLambda(864538777, new OptionSheetConfirm(onDismiss, onConfirm, textState),
                            composer),
                    null,
                    ComposableLambdas.composableLambda(954599067, new OptionSheetDismiss(onDismiss), composer),
                    ComposableLambdas.composableLambda(1044659357, new OptionSheetTitle(label), composer),
                    ComposableLambdas.composableLambda(-1057794146,
                            new OptionSheetField(focusRequest, textState, onValueChange, options), composer),
                    0L, composer, 0x1b0c30 | dirty >> 15 & 0xe, 148);
            // The effect object is created once and launched with a constant key, so it runs when
            // the dialog enters composition and not on each recomposition.
            Object focusEffect = composer.rememberedValue();
            if (focusEffect == empty) {
                focusEffect = new RequestFocusEffect(focusRequest, null);
                composer.updateRememberedValue(focusEffect);
            }
            Effects.launchedEffect((SuspendBlock) focusEffect, composer, UnitValue.INSTANCE);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new OptionSheetRestart(label, value, options, onValueChange, onConfirm, onDismiss,
                    changed);
        }
    }

    /**
     * List item with a title, a description and shared trailing content. When enabled, the row is
     * clickable with onClick; when disabled, it is drawn at half opacity with no click handler.
     */
    public static final void showSettingsCard(Clip modifier, String title, String description, boolean enabled,
            ContentCallback onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1081423460);
        int dirty = changed | 6 | (composer.changed(title) ? 32 : 16) | (composer.changed(description) ? 256 : 128)
                | (composer.changedBoolean(enabled) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192);
        Clip usedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            float alpha = enabled ? 1.0F : 0.5F;
            Clip clickModifier = Clips.EMPTY;
            if (enabled) {
                Clip clickable = Clickables.clickable(clickModifier, false, null, null, onClick, 15);
                usedModifier = clickModifier;
                clickModifier = clickable;
            } else {
                usedModifier = clickModifier;
            }
            // Alpha is applied to the full-width row before the optional click handler.
            Clip rowModifier = AlphaModifiers.alpha(SizeModifiers.fillMaxWidth, alpha).then(clickModifier);
            ListItems.listItem(ComposableLambdas.composableLambda(-407122818, new CardHeadline(title), composer),
                    rowModifier,
                    ComposableLambdas.composableLambda(-1541866277, new CardSupporting(description), composer),
                    ComposableSingletons.cardTrailingContent, null, composer, 199686, 468);
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingsCardRestart(usedModifier, title, description, enabled, onClick, changed);
        }
    }

    /**
     * Section made of an optional accent-colored title above a card that hosts content. In
     * defaults, bit 1 replaces the modifier with an empty one and bit 2 replaces the title with
     * "", which hides the title.
     */
    public static final void showSectionDescription(Clip modifier, String title, ComposableBlock content,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(460111906);
        int modifierDefault = defaults & 1;
        int dirty;
        Clip usedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            usedModifier = modifier;
        } else if ((changed & 6) == 0) {
            usedModifier = modifier;
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            usedModifier = modifier;
            dirty = changed;
        }
        int titleDefault = defaults & 2;
        String usedTitle;
        if (titleDefault != 0) {
            dirty |= 0x30;
            usedTitle = title;
        } else {
            usedTitle = title;
            dirty |= composer.changed(title) ? 32 : 16;
        }
        // content is never compared here. The body is skipped only when modifier and title are
        // unchanged and the caller already marked content unchanged (128), since 146 = 2+16+128.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Clip empty = Clips.EMPTY;
            if (modifierDefault != 0) {
                usedModifier = empty;
            }
            if (titleDefault != 0) {
                usedTitle = "";
            }
            Clip columnModifier = usedModifier.then(SizeModifiers.fillMaxWidth);
            ColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start,
                    composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap localValues = composer.currentLocalValues();
            Clip materialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNode.factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(NodeSetters.setLocalValues, composer, localValues);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
            NodeUpdater.applyCompositeKey(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
            // An empty title, including the defaulted "", emits only an empty replace group and no
            // text.
            if (usedTitle.length() > 0) {
                composer.startReplaceGroup(1467179707);
                TextStyle titleStyle = ((Typography) composer.consume(TypographyLocals.localTypography)).headerTextStyle;
                long titleColor = ((ColorScheme) composer.consume(Colors.localColors)).accentColor;
                // dirty >> 3 & 0xe gives the text title's bits. The title is padded 24 units
                // horizontally and 8 vertically.
                TextComponents.text(usedTitle, Paddings.symmetricPadding(empty, 24.0F, 8.0F), titleColor, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, titleStyle, composer, dirty >> 3 & 0xe | 0x30, 0, 131064);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1467420918);
                composer.endGroup(false);
            }
            // The card is inset 16 units horizontally with no vertical padding, and its color
            // comes from the colors local.
            Clip cardModifier = Paddings.symmetricPaddingDefaults(empty, 16.0F, 0.0F, 2);
            CardElevation elevation = CardDefaults.elevation(62, 0.0F);
            Cards.card(cardModifier, null,
                    CardDefaults.colors(((ColorScheme) composer.consume(Colors.localColors)).cardColor, 0L, composer,
                            24576, 14),
                    elevation, ComposableLambdas.composableLambda(-1902546630, new SectionBody(content), composer),
                    composer, 196614, 18);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SectionDescriptionRestart(usedModifier, usedTitle, content, changed, defaults);
        }
    }

    /**
     * Main settings list: a lazy column tagged "settings_list" whose items come from
     * SettingsListContent, plus a choice dialog over choices.options. The dialog flag is saveable
     * and shared by the list builder and the dialog callbacks. Defaults bit 0x1000 supplies a
     * remembered list state and 0x2000 supplies a remembered no-op action.
     */
    public static final void showSettingsContent(SettingsUiState state, ChoiceList choices, ActionCallback onEvent,
            ActionCallback onSelect, ContentCallback contentCallback, ContentCallback contentCallback2,
            ContentCallback contentCallback3, ContentCallback contentCallback4, ContentCallback contentCallback5,
            ContentCallback contentCallback6, ContentCallback contentCallback7, Clip modifier, LazyListState listState,
            ContentCallback onAction, Composer composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(1209721351);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // For choices, caller bit 0x40 selects instance comparison, in the same way bit 8 does
            // for state.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(choices) : composer.changedInstance(choices)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(contentCallback) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(contentCallback2) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(contentCallback3) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(contentCallback4) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(contentCallback5) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(contentCallback6) ? 536870912 : 268435456;
        }
        // The second mask covers contentCallback7, modifier, listState and onAction. listState is
        // compared only when it is not defaulted; a defaulted one counts as unchanged (128).
        int dirty1 = ((changed1 & 6) == 0 ? changed1 | (composer.changedInstance(contentCallback7) ? 4 : 2) : changed1)
                | (composer.changed(modifier) ? 32 : 16)
                | ((defaults & 0x1000) == 0 && composer.changed(listState) ? 256 : 128);
        int actionDefault = defaults & 0x2000;
        if (actionDefault != 0) {
            dirty1 |= 0xc00;
        } else {
            dirty1 |= composer.changedInstance(onAction) ? 2048 : 1024;
        }
        LazyListState usedListState;
        ContentCallback usedOnAction;
        // 306783378 (0x12492492) is the all-unchanged pattern for ten slots. The body runs if
        // either mask differs from its pattern.
        if (composer.shouldExecute(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            composer.startDefaults();
            EmptySlotMarker empty = ComposerEmptySlot.EMPTY;
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x1000) != 0) {
                    dirty1 &= ~0x380;
                }
                usedListState = listState;
                usedOnAction = onAction;
            } else {
                if ((defaults & 0x1000) != 0) {
                    // The defaulted list state is remembered here. Its slot bits are cleared
                    // because it was never compared.
                    usedListState = LazyListStates.rememberState(composer);
                    dirty1 &= ~0x380;
                } else {
                    usedListState = listState;
                }
                if (actionDefault != 0) {
                    // Stored in a remembered slot so the defaulted action is the same instance
                    // across compositions.
                    Object noOp = composer.rememberedValue();
                    if (noOp == empty) {
                        noOp = new NoOpAction();
                        composer.updateRememberedValue(noOp);
                    }
                    usedOnAction = (ContentCallback) noOp;
                } else {
                    usedOnAction = onAction;
                }
            }
            composer.endDefaults();
            Object[] noInputs = new Object[0];
            Object dialogFactory = composer.rememberedValue();
            if (dialogFactory == empty) {
                dialogFactory = new ChoiceDialogStateFactory();
                composer.updateRememberedValue(dialogFactory);
            }
            MutableValue dialogVisible = (MutableValue) SaveableState.rememberSaveable(noInputs,
                    (ContentCallback) dialogFactory, composer, 48);
            // Showing the dialog needs both the flag and at least one option. With an empty
            // options list nothing appears, even if the flag was set.
            if ((Boolean) dialogVisible.getValue() && !choices.options.isEmpty()) {
                composer.startReplaceGroup(-261103100);
                List options = choices.options;
                String selected = choices.selected;
                // The select callback is rebuilt when onSelect is marked changed (2048) or the
                // flag object changes.
                boolean selectInvalid = (dirty & 0x1c00) == 2048 | composer.changed(dialogVisible);
                Object selectChoice = composer.rememberedValue();
                if (selectInvalid || selectChoice == empty) {
                    selectChoice = new SelectChoice(onSelect, dialogVisible);
                    composer.updateRememberedValue(selectChoice);
                }
                ActionCallback selectCallback = (ActionCallback) selectChoice;
                boolean visibleChanged = composer.changed(dialogVisible);
                Object dismiss = composer.rememberedValue();
                if (visibleChanged || dismiss == empty) {
                    dismiss = new DismissChoiceDialog(dialogVisible);
                    composer.updateRememberedValue(dismiss);
                }
                // The current selection is passed as the dialog's label argument. Passing
                // changed=0 makes showListSection compare all four arguments itself.
                showListSection(options, selected, selectCallback, (ContentCallback) dismiss, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-260773477);
                composer.endGroup(false);
            }
            // The caller's modifier is followed by full size and the "settings_list" test tag,
            // which tests can use to find the list.
            Clip listModifier = TestTags.testTag(modifier.then(SizeModifiers.fillMaxSize), "settings_list");
            PaddingValues contentPadding = Paddings.paddingValues(0.0F, 0.0F, 0.0F, 24.0F, 7);
            SpacedArrangement arrangement = new SpacedArrangement(8.0F, true, new SpacingAlignment());
            // Each term checks one input of the builder. For example, (0xe000000 & dirty) ==
            // 67108864 means contentCallback5 changed, and the state and choices terms fall back
            // to instance checks. The builder is rebuilt if any term is true.
            boolean contentInvalid = (0xe000000 & dirty) == 67108864 | (0x380000 & dirty) == 1048576
                    | (0x70000000 & dirty) == 536870912
                    | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(state)) | (dirty1 & 0xe) == 4
                    | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(choices))
                    | composer.changed(dialogVisible) | (dirty & 0x380) == 256 | (dirty1 & 0x1c00) == 2048
                    | (0x70000 & dirty) == 131072 | (0xe000 & dirty) == 16384 | (dirty & 0x1c00000) == 8388608;
            Object listContent = composer.rememberedValue();
            if (contentInvalid || listContent == empty) {
                SettingsListContent content = new SettingsListContent(contentCallback3, contentCallback5,
                        contentCallback6, state, contentCallback7, choices, dialogVisible, onEvent, usedOnAction,
                        contentCallback2, contentCallback, contentCallback4);
                composer.updateRememberedValue(content);
                listContent = content;
            }
            // dirty1 >> 3 & 0x70 moves listState's bits 7-9 into bits 4-6 for the list call.
            LazyLists.lazyColumn(dirty1 >> 3 & 0x70 | 0x6180, 488, null, null, arrangement, null,
                    (ActionCallback) listContent, composer, usedListState, listModifier, contentPadding, false);
        } else {
            composer.skipToGroupEnd();
            usedListState = listState;
            usedOnAction = onAction;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingsContentRestart(state, choices, onEvent, onSelect, contentCallback,
                    contentCallback2, contentCallback3, contentCallback4, contentCallback5, contentCallback6,
                    contentCallback7, modifier, usedListState, usedOnAction, changed, changed1, defaults);
        }
    }

    /**
     * Clickable row with a headline, an optional description and a trailing icon shown only when
     * enabled. In defaults, bit 4 drops the description, bit 8 keeps enabled true and 0x10 uses
     * Icons.chevron() as the icon.
     */
    public static final void showCheckableRow(Clip modifier, String title, String description, boolean enabled,
            IconVector icon, ContentCallback onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(455787181);
        int dirty = changed | 6 | (composer.changed(title) ? 32 : 16);
        int descriptionDefault = defaults & 4;
        String usedDescription;
        if (descriptionDefault != 0) {
            dirty |= 0x180;
            usedDescription = description;
        } else {
            usedDescription = description;
            dirty |= composer.changed(description) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else {
            dirty |= composer.changedBoolean(enabled) ? 2048 : 1024;
        }
        int iconBits;
        IconVector usedIcon;
        if ((defaults & 0x10) == 0) {
            usedIcon = icon;
            if (composer.changed(icon)) {
                iconBits = 16384;
            } else {
                iconBits = 8192;
            }
        } else {
            usedIcon = icon;
            iconBits = 8192;
        }
        dirty = dirty | iconBits | (composer.changedInstance(onClick) ? 131072 : 65536);
        // Starts as true so that a defaulted enabled flag resolves to true.
        boolean usedEnabled = true;
        Clip usedModifier;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.startDefaults();
            ComposableBlock trailing = null;
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                usedModifier = modifier;
                usedEnabled = enabled;
            } else {
                if (descriptionDefault != 0) {
                    usedDescription = null;
                }
                if (enabledDefault == 0) {
                    usedEnabled = enabled;
                }
                usedModifier = Clips.EMPTY;
                // A defaulted icon is replaced only on a fresh default resolution, not when a
                // restart reuses the previous values.
                if ((defaults & 0x10) != 0) {
                    usedIcon = Icons.chevron();
                }
            }
            composer.endDefaults();
            float alpha = usedEnabled ? 1.0F : 0.5F;
            // The click handler receives usedEnabled. Rows are drawn at half opacity when
            // disabled, and the chain applies the modifier, then full width, then alpha.
            Clip rowModifier = Clickables.clickable(
                    AlphaModifiers.alpha(usedModifier.then(SizeModifiers.fillMaxWidth), alpha), usedEnabled, null,
                    null, onClick, 14);
            ComposableBlock supporting;
            // A null description, including a defaulted one, leaves the supporting slot empty.
            if (usedDescription == null) {
                composer.startReplaceGroup(1964804464);
                composer.endGroup(false);
                supporting = null;
            } else {
                composer.startReplaceGroup(1964804465);
                supporting = ComposableLambdas.composableLambda(1634862694, new RowSupporting(usedDescription),
                        composer);
                composer.endGroup(false);
            }
            // The trailing icon is built only for enabled rows. Disabled rows pass null, and an
            // empty replace group keeps the slots aligned.
            if (usedEnabled) {
                composer.startReplaceGroup(1964915848);
                trailing = ComposableLambdas.composableLambda(-2002893612, new RowTrailingIcon(usedIcon), composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1965088176);
                composer.endGroup(false);
            }
            ListItems.listItem(ComposableLambdas.composableLambda(-1541139953, new RowHeadline(title), composer),
                    rowModifier, supporting, trailing, null, composer, 6, 468);
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
            usedEnabled = enabled;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CheckableRowRestart(usedModifier, title, usedDescription, usedEnabled, usedIcon,
                    onClick, changed, defaults);
        }
    }

    /**
     * Paged settings screen. The current SettingsPage lives in saveable state. Launched effects
     * tie it to active, onEvent, pageIndex and requestedPage, and report it through onPageChange.
     * A back state built from the page and its back target drives the animated page container,
     * whose content lambda receives every input.
     */
    public static final void showSettingsPage(SettingsUiState state, AdState adState, ChoiceList choices,
            NavController navController, ActionCallback onEvent, ActionCallback onStorageAction,
            ContentCallback onContextAction, ContentCallback onHelpLink, ContentCallback onHelpUrl,
            ContentCallback onPrivacy, ContentCallback contentCallback, ContentCallback contentCallback2,
            ContentCallback contentCallback3, Clip modifier, ContentCallback contentCallback4, int pageIndex,
            int requestedPage, ActionCallback onPageChange, boolean active, ContentCallback contentCallback5,
            Composer composer, int changed, int changed1) {
        composer.startRestartGroup(439113070);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(adState) : composer.changedInstance(adState)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(choices) : composer.changedInstance(choices)) ? 256
                    : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(navController)
                    : composer.changedInstance(navController)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onStorageAction) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onContextAction) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onHelpLink) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onHelpUrl) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onPrivacy) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(contentCallback) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(contentCallback2) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changedInstance(contentCallback3) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changedInstance(contentCallback4) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.changedInt(pageIndex) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.changedInt(requestedPage) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.changedInstance(onPageChange) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirty1 |= composer.changedBoolean(active) ? 67108864 : 33554432;
        }
        if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composer.changedInstance(contentCallback5) ? 536870912 : 268435456;
        }
        if (composer.shouldExecute(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378)) {
            Object[] noInputs = new Object[0];
            Object pageFactory = composer.rememberedValue();
            EmptySlotMarker empty = ComposerEmptySlot.EMPTY;
            if (pageFactory == empty) {
                pageFactory = new PageStateFactory();
                composer.updateRememberedValue(pageFactory);
            }
            MutableValue page = (MutableValue) SaveableState.rememberSaveable(noInputs, (ContentCallback) pageFactory,
                    composer, 48);
            SettingsPage currentPage = (SettingsPage) page.getValue();
            Boolean activeKey = active;
            int eventBits = dirty & 0xe000;
            // The page effect is rebuilt when active (67108864) or onEvent (16384) is marked
            // changed. It is launched with the current page and active as keys, so it restarts
            // whenever either differs.
            int pageEffectInvalid = ((dirty1 & 0xe000000) == 67108864 ? 1 : 0) | (eventBits == 16384 ? 1 : 0);
            Object pageEffect = composer.rememberedValue();
            if (pageEffectInvalid != 0 || pageEffect == empty) {
                pageEffect = new PageChangeEffect(active, onEvent, null);
                composer.updateRememberedValue(pageEffect);
            }
            Effects.launchedEffectPair(currentPage, activeKey, (SuspendBlock) pageEffect, composer);
            Object[] noIndexInputs = new Object[0];
            Object indexFactory = composer.rememberedValue();
            if (indexFactory == empty) {
                indexFactory = new PageIndexStateFactory();
                composer.updateRememberedValue(indexFactory);
            }
            // Holds a saveable integer that the index effect receives together with the page
            // state.
            MutableIntValue lastIndex = (MutableIntValue) SaveableState.rememberSaveable(noIndexInputs,
                    (ContentCallback) indexFactory, composer, 48);
            MutableValue pageChangeCallback = UpdatedStates.rememberUpdated(onPageChange, composer);
            Integer indexKey = pageIndex;
            // Keyed on pageIndex, so the index effect reruns when the caller passes a new index.
            // It is rebuilt when the index, the saved int state or the page state changes.
            boolean indexInvalid = (dirty1 & 0x70000) == 131072 | composer.changed(lastIndex) | composer.changed(page);
            Object indexEffect = composer.rememberedValue();
            if (indexInvalid || indexEffect == empty) {
                indexEffect = new PageIndexEffect(pageIndex, lastIndex, page, null);
                composer.updateRememberedValue(indexEffect);
            }
            Effects.launchedEffect((SuspendBlock) indexEffect, composer, indexKey);
            Integer requestedKey = requestedPage;
            // Keyed on requestedPage. The effect is rebuilt when that number, the page state or
            // onEvent changes.
            boolean requestInvalid = (dirty1 & 0x380000) == 1048576 | composer.changed(page) | eventBits == 16384;
            Object requestEffect = composer.rememberedValue();
            if (requestInvalid || requestEffect == empty) {
                requestEffect = new RequestedPageEffect(requestedPage, onEvent, page, null);
                composer.updateRememberedValue(requestEffect);
            }
            Effects.launchedEffect((SuspendBlock) requestEffect, composer, requestedKey);
            // Keyed on the page value, so the report effect restarts on every page change and
            // reads the callback from pageChangeCallback.
            SettingsPage reportedPage = (SettingsPage) page.getValue();
            boolean reportInvalid = composer.changed(pageChangeCallback) | composer.changed(page);
            Object reportEffect = composer.rememberedValue();
            if (reportInvalid || reportEffect == empty) {
                reportEffect = new PageReportEffect(pageChangeCallback, page, null);
                composer.updateRememberedValue(reportEffect);
            }
            Effects.launchedEffect((SuspendBlock) reportEffect, composer, reportedPage);
            // The disposer is registered with a constant key and receives pageChangeCallback. It
            // is rebuilt only when that holder changes.
            boolean callbackChanged = composer.changed(pageChangeCallback);
            Object disposer = composer.rememberedValue();
            if (callbackChanged || disposer == empty) {
                disposer = new PageDisposer(pageChangeCallback);
                composer.updateRememberedValue(disposer);
            }
            ActionCallback disposeCallback = (ActionCallback) disposer;
            Effects.disposableEffect(UnitValue.INSTANCE, disposeCallback, composer);
            // One list state and one top-bar scroll state are remembered here and shared by every
            // page through the content lambda.
            LazyListState listState = LazyListStates.rememberState(composer);
            TopBarScroll scroll = TopBarScrolls.remember(composer);
            int ordinal = ((SettingsPage) page.getValue()).ordinal();
            // Page that a back gesture leads to; the first page has none.
            SettingsPage backTarget;
            // Example: ordinal 0 gives null, 4 or 5 gives About, and 2 gives Main. Only ordinals 4
            // and 5 differ from the Main default.
            if (ordinal != 0) {
                if (ordinal != 4 && ordinal != 5) {
                    backTarget = SettingsPage.Main;
                } else {
                    backTarget = SettingsPage.About;
                }
            } else {
                backTarget = null;
            }
            // A transition exists only while the page is active and a back target exists.
            // Otherwise null goes to rememberBackState.
            PageTransition transition = active && backTarget != null
                    ? new PageTransition((SettingsPage) page.getValue(), backTarget) : null;
            boolean backInvalid = composer.changed(page) | eventBits == 16384;
            Object backEffect = composer.rememberedValue();
            if (backInvalid || backEffect == empty) {
                backEffect = new PageBackEffect(onEvent, page, null);
                composer.updateRememberedValue(backEffect);
            }
            // The transition state follows the current page and the back state built from the
            // transition and the back effect.
            BackState backState = PageTransitions.rememberBackState(transition, (SuspendBlock) backEffect, composer);
            TransitionState transitionState = PageTransitions.rememberTransitionState((SettingsPage) page.getValue(),
                    backState, composer);
            // Content is limited to 720 units wide, and the page container is padded for the
            // system bars.
            Clip contentModifier = WidthModifiers.widthIn(modifier, 720.0F);
            Clip pagesModifier = InsetsModifiers.systemBarsPadding(Clips.EMPTY);
            // The back-press callback captures backState and is rebuilt only when that instance
            // changes.
            boolean backStateChanged = composer.changedInstance(backState);
            Object backPress = composer.rememberedValue();
            if (backStateChanged || backPress == empty) {
                backPress = new PageBackPress(backState);
                composer.updateRememberedValue(backPress);
            }
            AnimatedPages.content(transitionState, pagesModifier, (ActionCallback) backPress, null, null,
                    ComposableLambdas.composableLambda(-1302212234,
                            new SettingsPageContent(scroll, backState, active, page, contentModifier, state, onEvent,
                                    onHelpUrl, navController, adState, contentCallback, contentCallback4, choices,
                                    onStorageAction, onContextAction, onHelpLink, onPrivacy, contentCallback2,
                                    listState, contentCallback5, contentCallback3),
                            composer),
                    composer, 196656, 12);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingsPageRestart(state, adState, choices, navController, onEvent,
                    onStorageAction, onContextAction, onHelpLink, onHelpUrl, onPrivacy, contentCallback,
                    contentCallback2, contentCallback3, modifier, contentCallback4, pageIndex, requestedPage,
                    onPageChange, active, contentCallback5, changed, changed1);
        }
    }

    /**
     * Row with a label, an optional description and a trailing switch. Both the row click handler
     * and the switch are built from onCheckedChange and checked. Defaults bit 4 drops the
     * description, and disabled rows are drawn at half opacity.
     */
    public static final void showToggleItem(Clip modifier, String label, String description, boolean checked,
            boolean enabled, ActionCallback onCheckedChange, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1773669630);
        int dirty = changed | 6 | (composer.changed(label) ? 32 : 16);
        int descriptionDefault = defaults & 4;
        String usedDescription;
        if (descriptionDefault != 0) {
            dirty |= 0x180;
            usedDescription = description;
        } else {
            usedDescription = description;
            dirty |= composer.changed(description) ? 256 : 128;
        }
        int withChecked = dirty | (composer.changedBoolean(checked) ? 2048 : 1024);
        // enabled is compared only when the caller did not already supply its bits, while
        // onCheckedChange is always compared.
        int dirtyAll = ((changed & 0x6000) == 0 ? withChecked | (composer.changedBoolean(enabled) ? 16384 : 8192)
                : withChecked) | (composer.changedInstance(onCheckedChange) ? 131072 : 65536);
        Clip usedModifier;
        if (composer.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            ComposableBlock supporting = null;
            // The defaulted description becomes null, so no supporting content is emitted.
            if (descriptionDefault != 0) {
                usedDescription = null;
            }
            float alpha = enabled ? 1.0F : 0.5F;
            Clip fadedModifier = AlphaModifiers.alpha(SizeModifiers.fillMaxWidth, alpha);
            // The click handler is rebuilt when onCheckedChange (131072) or checked (2048) is
            // marked changed. For example, toggling checked from false to true yields 2048 and a
            // new handler.
            int clickInvalid = ((0x70000 & dirtyAll) == 131072 ? 1 : 0) | ((dirtyAll & 0x1c00) == 2048 ? 1 : 0);
            Object onClick = composer.rememberedValue();
            if (clickInvalid != 0 || onClick == ComposerEmptySlot.EMPTY) {
                onClick = new ToggleClick(onCheckedChange, checked);
                composer.updateRememberedValue(onClick);
            }
            // enabled is passed to the click handler along with the half-opacity, full-width
            // modifier.
            Clip rowModifier = Clickables.clickable(fadedModifier, enabled, null, null, (ContentCallback) onClick, 14);
            if (usedDescription == null) {
                composer.startReplaceGroup(1591184043);
            } else {
                composer.startReplaceGroup(1591184044);
                supporting = ComposableLambdas.composableLambda(-1863909445, new ToggleSupporting(usedDescription),
                        composer);
            }
            composer.endGroup(false);
            ListItems.listItem(ComposableLambdas.composableLambda(-1787837340, new ToggleHeadline(label), composer),
                    rowModifier, supporting,
                    ComposableLambdas.composableLambda(1404368063, new ToggleSwitch(onCheckedChange, checked, enabled),
                            composer),
                    null, composer, 196614, 468);
            usedModifier = Clips.EMPTY;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToggleItemRestart(usedModifier, label, usedDescription, checked, enabled,
                    onCheckedChange, changed, defaults);
        }
    }

    /**
     * Entry point for settings. It resolves RecorderViewModel and StorageViewModel from the
     * current owner and collects their states. It wires back handling, three result launchers,
     * event and storage-availability effects, and link callbacks. It then calls showSettingsPage
     * with a state merged from the view model, purchaseInfo, option and selection.
     */
    public static final void showSettingsRoute(Clip modifier, NavController navController, PurchaseInfo purchaseInfo,
            boolean option, ContentCallback contentCallback, ContentCallback contentCallback2,
            ContentCallback contentCallback3, ContentCallback contentCallback4, ActionCallback actionCallback,
            ActionCallback actionCallback2, Set selection, int pageIndex, int requestedPage,
            ActionCallback onPageChange, boolean active, ContentCallback contentCallback5, Composer composer,
            int changed) {
        composer.startRestartGroup(367004287);
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(navController) ? 32 : 16)
                | (composer.changedInstance(purchaseInfo) ? 256 : 128) | (composer.changedBoolean(option) ? 2048 : 1024)
                | (composer.changedInstance(contentCallback) ? 16384 : 8192);
        int dirtyAll = dirty | (composer.changedInstance(contentCallback2) ? 131072 : 65536)
                | (composer.changedInstance(contentCallback3) ? 1048576 : 524288)
                | (composer.changedInstance(contentCallback4) ? 8388608 : 4194304)
                | (composer.changedInstance(actionCallback) ? 67108864 : 33554432)
                | (composer.changedInstance(actionCallback2) ? 536870912 : 268435456);
        int dirty1 = (composer.changed(selection) ? 4 : 2) | (composer.changedInt(pageIndex) ? 32 : 16)
                | (composer.changedInt(requestedPage) ? 256 : 128)
                | (composer.changedInstance(onPageChange) ? 2048 : 1024) | (composer.changedBoolean(active) ? 16384 : 8192)
                | (composer.changedInstance(contentCallback5) ? 131072 : 65536);
        if (composer.shouldExecute(dirtyAll & 1,
                (dirtyAll & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898)) {
            // Without a ViewModelStoreOwner, Checks.fail is called and the method returns before
            // anything else is composed.
            ViewModelOwner owner = LocalOwners.current(composer);
            if (owner == null) {
                Checks.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // The factory is remembered, and the view model is obtained through the owner with its
            // default extras.
            ViewModelFactory factory = ViewModelFactories.remember(OwnerDefaults.defaultFactory(owner), composer);
            CreationExtras extras = OwnerDefaults.defaultExtras(owner);
            RecorderViewModel viewModel = (RecorderViewModel) ViewModels.get(
                    Reflection.kotlinClass(RecorderViewModel.class), owner, factory, extras, composer);
            StateValue uiState = FlowStates.collectAsState(viewModel.getState(), composer);
            Boolean activeKey = active;
            // The back handler is enabled by active. Its callback is rebuilt when active is marked
            // changed (16384) or the view model instance differs.
            boolean backInvalid = (dirty1 & 0xe000) == 16384 | composer.changedInstance(viewModel);
            Object onBack = composer.rememberedValue();
            EmptySlotMarker empty = ComposerEmptySlot.EMPTY;
            if (backInvalid || onBack == empty) {
                onBack = new BackHandlerCallback(active, viewModel);
                composer.updateRememberedValue(onBack);
            }
            // dirty1 >> 12 & 0xe moves active's bits 13-15 into the back handler's first slot.
            BackHandlers.backHandler(activeKey, null, (ActionCallback) onBack, composer, dirty1 >> 12 & 0xe);
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            String pickerMissing = StringResources.string(R.string.err_picker_missing, composer);
            String helpUrl = StringResources.string(R.string.help_url, composer);
            String siteUrl = StringResources.string(R.string.site_url, composer);
            String privacyPath = StringResources.string(R.string.site_privacy_ext, composer);
            // The collected state is copied with three overrides: the purchase flag is true only
            // when the tier is AdFree, option is taken from the parameter, and naming is copied
            // with the current selection.
            SettingsUiState state = SettingsUiState.copy((SettingsUiState) uiState.getValue(),
                    purchaseInfo.tier == PurchaseTier.AdFree, option,
                    NamingState.copy(((SettingsUiState) uiState.getValue()).naming, null, false, 0.0F, null, selection,
                            15));
            // Each of the three launchers is remembered with a result callback. That callback is
            // rebuilt when the view model differs, and for documents also when the context
            // differs.
            FolderTreeContract folderContract = new FolderTreeContract();
            boolean folderInvalid = composer.changedInstance(viewModel);
            Object onFolderPicked = composer.rememberedValue();
            if (folderInvalid || onFolderPicked == empty) {
                onFolderPicked = new FolderPicked(viewModel);
                composer.updateRememberedValue(onFolderPicked);
            }
            ResultLauncher folderLauncher = ResultLaunchers.remember(folderContract, (ActionCallback) onFolderPicked,
                    composer);
            DocumentContract documentContract = new DocumentContract();
            boolean documentInvalid = composer.changedInstance(context) | composer.changedInstance(viewModel);
            Object onDocumentPicked = composer.rememberedValue();
            if (documentInvalid || onDocumentPicked == empty) {
                onDocumentPicked = new DocumentPicked(context, viewModel);
                composer.updateRememberedValue(onDocumentPicked);
            }
            ResultLauncher documentLauncher = ResultLaunchers.remember(documentContract,
                    (ActionCallback) onDocumentPicked, composer);
            ContentContract contentContract = new ContentContract();
            boolean contentInvalid = composer.changedInstance(viewModel);
            Object onContentPicked = composer.rememberedValue();
            if (contentInvalid || onContentPicked == empty) {
                onContentPicked = new ContentPicked(viewModel);
                composer.updateRememberedValue(onContentPicked);
            }
            ResultLauncher contentLauncher = ResultLaunchers.remember(contentContract,
                    (ActionCallback) onContentPicked, composer);
            // The events effect is rebuilt when navController (32), actionCallback2 (536870912),
            // actionCallback (67108864), the view model, any launcher or the picker-missing text
            // changes.
            boolean eventsInvalid = (dirtyAll & 0x70) == 32
                    | (composer.changedInstance(viewModel) | composer.changedInstance(folderLauncher)
                            | composer.changedInstance(documentLauncher))
                    | (dirtyAll & 0x70000000) == 536870912 | (dirtyAll & 0xe000000) == 67108864
                    | composer.changedInstance(contentLauncher) | composer.changed(pickerMissing);
            Object eventsEffect = composer.rememberedValue();
            if (eventsInvalid || eventsEffect == empty) {
                eventsEffect = new SettingsEventsEffect(viewModel, folderLauncher, documentLauncher, navController,
                        actionCallback2, actionCallback, contentLauncher, pickerMissing, null);
                composer.updateRememberedValue(eventsEffect);
            }
            // Keyed on the picker-missing string, so it restarts only when that text changes, not
            // on each new effect object.
            Effects.launchedEffect((SuspendBlock) eventsEffect, composer, pickerMissing);
            // The storage view model is resolved through its own owner lookup, with the same
            // failure handling as above.
            ViewModelOwner storageOwner = LocalOwners.current(composer);
            if (storageOwner == null) {
                Checks.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelFactory storageFactory = ViewModelFactories.remember(OwnerDefaults.defaultFactory(storageOwner),
                    composer);
            CreationExtras storageExtras = OwnerDefaults.defaultExtras(storageOwner);
            StorageViewModel storageViewModel = (StorageViewModel) ViewModels.get(
                    Reflection.kotlinClass(StorageViewModel.class), storageOwner, storageFactory, storageExtras,
                    composer);
            StateValue storageState = FlowStates.collectAsState(storageViewModel.state, composer);
            // Storage counts as missing whenever StorageStates.isAvailable rejects the collected
            // state.
            boolean storageMissing = !StorageStates.isAvailable((StorageState) storageState.getValue());
            Boolean storageMissingKey = storageMissing;
            boolean missingInvalid = composer.changedBoolean(storageMissing) | composer.changedInstance(viewModel);
            Object missingEffect = composer.rememberedValue();
            if (missingInvalid || missingEffect == empty) {
                missingEffect = new StorageAvailabilityEffect(storageMissing, viewModel, null);
                composer.updateRememberedValue(missingEffect);
            }
            // Keyed on the boolean, so the effect reruns each time availability flips.
            Effects.launchedEffect((SuspendBlock) missingEffect, composer, storageMissingKey);
            // The ad state comes from purchaseInfo and the choices from the storage state; both go
            // straight to the page.
            AdState adState = purchaseInfo.adState;
            ChoiceList choices = ((StorageState) storageState.getValue()).choices;
            boolean handlerInvalid = composer.changedInstance(viewModel);
            Object eventHandler = composer.rememberedValue();
            if (handlerInvalid || eventHandler == empty) {
                // A method reference to the view model's onEvent, with the name and descriptor
                // strings it is created with. It is rebuilt only when the view model instance
                // differs.
                eventHandler = new SettingsEventHandler(1, viewModel, RecorderViewModel.class, "onEvent",
                        "onEvent(Lcom/telrodor/recorder/settings/SettingsEvent;)V", 0);
                composer.updateRememberedValue(eventHandler);
            }
            ActionCallback onEvent = (ActionCallback) eventHandler;
            boolean storageInvalid = composer.changedInstance(storageViewModel);
            Object storageAction = composer.rememberedValue();
            if (storageInvalid || storageAction == empty) {
                storageAction = new StorageAction(storageViewModel);
                composer.updateRememberedValue(storageAction);
            }
            ActionCallback onStorageAction = (ActionCallback) storageAction;
            // The context and link callbacks are rebuilt when the context or any string they use
            // changes, so a configuration change that alters the context refreshes them.
            boolean contextInvalid = composer.changedInstance(context);
            Object contextAction = composer.rememberedValue();
            if (contextInvalid || contextAction == empty) {
                contextAction = new ContextAction(context);
                composer.updateRememberedValue(contextAction);
            }
            ContentCallback onContextAction = (ContentCallback) contextAction;
            boolean helpLinkInvalid = composer.changedInstance(context) | composer.changed(helpUrl);
            Object helpLinkAction = composer.rememberedValue();
            if (helpLinkInvalid || helpLinkAction == empty) {
                helpLinkAction = new HelpLinkAction(context, helpUrl);
                composer.updateRememberedValue(helpLinkAction);
            }
            ContentCallback onHelpLink = (ContentCallback) helpLinkAction;
            boolean helpUrlInvalid = composer.changedInstance(context) | composer.changed(helpUrl);
            Object helpUrlAction = composer.rememberedValue();
            if (helpUrlInvalid || helpUrlAction == empty) {
                helpUrlAction = new HelpUrlAction(context, helpUrl);
                composer.updateRememberedValue(helpUrlAction);
            }
            ContentCallback onHelpUrl = (ContentCallback) helpUrlAction;
            boolean privacyInvalid = composer.changedInstance(context) | composer.changed(siteUrl)
                    | composer.changed(privacyPath);
            Object privacyAction = composer.rememberedValue();
            if (privacyInvalid || privacyAction == empty) {
                privacyAction = new PrivacyLinkAction(context, siteUrl, privacyPath);
                composer.updateRememberedValue(privacyAction);
            }
            ContentCallback onPrivacy = (ContentCallback) privacyAction;
            // The page call's bit masks are repacked below from this method's bits.
            int shifted = dirty1 << 12;
            // Repacks bits into the page's layout. navController moves from bits 4-6 to 10-12, and
            // 0x200 asks the page to compare choices by instance. The callbacks shift down by 12
            // or 9 bits and modifier moves up by 9. dirty1 << 12 moves pageIndex from bits 4-6 to
            // 16-18, and the same shift fits requestedPage, onPageChange, active and
            // contentCallback5.
            showSettingsPage(state, adState, choices, navController, onEvent, onStorageAction, onContextAction,
                    onHelpLink, onHelpUrl, onPrivacy, contentCallback, contentCallback2, contentCallback3, modifier,
                    contentCallback4, pageIndex, requestedPage, onPageChange, active, contentCallback5, composer,
                    0x200 | dirtyAll << 6 & 0x1c00,
                    dirtyAll >> 12 & 0x3fe | dirtyAll << 9 & 0x1c00 | dirtyAll >> 9 & 0xe000 | 0x70000 & shifted
                            | 0x380000 & shifted | 0x1c00000 & shifted | shifted & 0xe000000 | shifted & 0x70000000);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentRenderer(modifier, navController, purchaseInfo, option,
                    contentCallback, contentCallback2, contentCallback3, contentCallback4, actionCallback,
                    actionCallback2, selection, pageIndex, requestedPage, onPageChange, active, contentCallback5,
                    changed);
        }
    }

    /**
     * Naming editor screen. It launches FolderPickerEffect once with onChange and hands naming,
     * two wrappers of onChange, onBack, navController and the modifier to
     * NamingScreens.namingEditor.
     */
    public static final void showFolderPicker(Clip modifier, NamingState naming, ActionCallback onChange,
            ContentCallback onBack, NavController navController, Composer composer, int changed) {
        composer.startRestartGroup(1523836841);
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(naming) ? 32 : 16)
                | (composer.changedInstance(onChange) ? 256 : 128) | (composer.changedInstance(onBack) ? 2048 : 1024)
                | (composer.changed(navController) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // One onChange test (256 means changed) controls when the effect and both wrappers are
            // rebuilt.
            boolean onChangeChanged = (dirty & 0x380) == 256;
            Object pickerEffect = composer.rememberedValue();
            EmptySlotMarker empty = ComposerEmptySlot.EMPTY;
            if (onChangeChanged || pickerEffect == empty) {
                pickerEffect = new FolderPickerEffect(null, onChange);
                composer.updateRememberedValue(pickerEffect);
            }
            Effects.launchedEffect((SuspendBlock) pickerEffect, composer, UnitValue.INSTANCE);
            Object namingChange = composer.rememberedValue();
            if (onChangeChanged || namingChange == empty) {
                namingChange = new NamingChange(onChange);
                composer.updateRememberedValue(namingChange);
            }
            ActionCallback onNamingChange = (ActionCallback) namingChange;
            Object adapter = composer.rememberedValue();
            if (onChangeChanged || adapter == empty) {
                adapter = new CallbackAdapter(1, onChange);
                composer.updateRememberedValue(adapter);
            }
            // Repacks bits for namingEditor. naming moves from bits 4-6 to 1-3, onBack and
            // navController keep their positions, and modifier moves from bits 1-3 to 16-18. The
            // two wrappers' slots stay empty, so they are compared there.
            NamingScreens.namingEditor(naming, onNamingChange, (ActionCallback) adapter, onBack, navController, modifier,
                    composer, dirty >> 3 & 0xe | dirty & 0x1c00 | 0xe000 & dirty | dirty << 15 & 0x70000);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new FolderPickerRestart(modifier, naming, onChange, onBack, navController, changed);
        }
    }

    /**
     * Closes the cursor if it is non-null and does nothing for null, so callers can pass the
     * result of a failed or unfinished query.
     */
    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (RuntimeException e) {
                // Runtime exceptions from close propagate unchanged, and only checked ones are
                // swallowed by the next clause.
                throw e;
            } catch (Exception e) {
                // Checked close failures are ignored.
            }
        }
    }

    /**
     * Linear search by exact column name, then by the name wrapped in backticks, returning -1 when
     * neither matches. Example: for columns ["id", "`size`"] and name "size", the first pass
     * fails, "`size`" matches in the second, and 1 is returned.
     */
    public static final int getColumnIndexFor(Cursor cursor, String name) {
        int columnCount = cursor.getColumnCount();
        int quotedIndex = 0;
        int index = 0;
        while (true) {
            if (index >= columnCount) {
                index = -1;
                break;
            }
            if (name.equals(cursor.getColumnName(index))) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            return index;
        }
        // Retry with the name wrapped in backticks.
        String quotedName = "`" + name + "`";
        // The second pass scans every column again from index 0, comparing against the quoted
        // name.
        int quotedColumnCount = cursor.getColumnCount();
        while (true) {
            if (quotedIndex >= quotedColumnCount) {
                quotedIndex = -1;
                break;
            }
            if (quotedName.equals(cursor.getColumnName(quotedIndex))) {
                break;
            }
            quotedIndex++;
        }
        if (quotedIndex >= 0) {
            return quotedIndex;
        }
        return -1;
    }

    /**
     * Reports whether a query for the document_id column returns at least one row. Any exception
     * is logged under the tag "DocumentFile" and yields false, and the cursor is closed in finally
     * on every path.
     */
    public static boolean exists(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // If the query returns null, getCount throws a NullPointerException, which the catch
            // turns into false.
            cursor = contentResolver.query(uri, new String[]{"document_id"}, null, null, null);
            return cursor.getCount() > 0;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return false;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Reads the given column of the first row as a long. An empty result, an SQL NULL or any
     * exception returns defaultValue, and the cursor is closed on every path.
     */
    public static long queryLong(Context context, Uri uri, String column, long defaultValue) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{column}, null, null, null);
            // For example, an empty result with defaultValue 0 makes moveToFirst return false, so
            // 0 is returned without reading a column.
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                return defaultValue;
            }
            return cursor.getLong(0);
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return defaultValue;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Reads the given column of the first row as a string. It returns null for no row, an SQL NULL
     * or any exception, and always closes the cursor.
     */
    public static String queryString(Context context, Uri uri, String column) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{column}, null, null, null);
            // Callers cannot tell from the null result whether no row came back or the value was
            // NULL.
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                return null;
            }
            return cursor.getString(0);
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        } finally {
            closeQuietly(cursor);
        }
    }
}
