/*
 * Emits the drag handle inside a restartable composition group: a box layout node whose only
 * content is a hint host, fed a pixel-based positioner, a remembered lambda holding the localized
 * description, and a remembered hint state holder. Each remembered object is stored in the
 * composer's slots and rebuilt only when its key changes. After the group closes, a restarter is
 * registered so the function can be re-run alone with the same content and flags.
 */
package unnamed;

import com.telrodor.recorder.R;

/**
 * A composable that provides a visual handle for dragging a sheet.
 */
public abstract class BottomSheetDragHandle {

    public static final TimedSpec DEFAULT_TWEEN = AnimationSpecs.tween(300, 2, Easings.DEFAULT);

    public static final void BottomSheetDragHandle(
            final CoroutineScopeHolder content,
            ComposeScope composer,
            final int changed) {
        composer.startRestartGroup(1033612924);
        // The body runs only when shouldExecute agrees; otherwise the else branch skips to the
        // group end and the earlier output is kept.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            String stringResource = StringResources.get(R.string.m3c_bottom_sheet_drag_handle_description, composer);
            final SizeModifierElement sizeModifierElement = new SizeModifierElement(Alignments.SECONDARY);
            final LayoutPolicy measurePolicy = BoxPolicies.policyFor(Alignments.DEFAULT, false);
            final int hash = CompositeKeys.currentHash(composer);
            final LocalValueMap currentMap = composer.currentLocalMap();
            final Clip clip = ModifierMaterializer.materialize(composer, sizeModifierElement);
            UiNodeType.COMPANION.getClass();
            // startReusableNode must come before createNode or useNode: the node is created while
            // inserting and reused on later passes.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_LAYOUT_POLICY, composer, measurePolicy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, currentMap);
            // The composite hash is written only while inserting or when the remembered value
            // differs, so an unchanged pass skips that setter.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hash)) {
                CompositeHashes.update(hash, composer, hash, NodeSetters.SET_HASH);
            }
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, clip);
            float spacing = HandleDimens.SPACING;
            final HintAnchor anchor = HintHost.DEFAULT_POSITION;
            // The 4.0 offset is turned into pixels with the current density; a density change
            // alters offsetPx and forces a new positioner.
            final int offsetPx = ((DensityScale) composer.consume(LocalKeys.DENSITY)).roundToPx(4.0F);
            boolean offsetChanged = composer.changedInt(offsetPx);
            Object positioner = composer.rememberedValue();
            final EmptyMarker empty = ComposerDefaults.EMPTY;
            // The positioner is rebuilt when offsetPx changed or the slot still holds the EMPTY
            // marker.
            if (offsetChanged || positioner == empty) {
                positioner = new HintPositioner(offsetPx);
                composer.updateRememberedValue(positioner);
            }
            final HintPositioner hintPositioner = (HintPositioner) positioner;
            final CoroutineScopeHolder hint = LambdaFactory.rememberLambda(2059851063, new DragHandleHint(stringResource), composer);
            final HintState hintState = HintStates.DEFAULT;
            // The non-short-circuit | makes both changed checks run on every pass.
            boolean stateChanged = composer.changedBoolean(false) | composer.changed(hintState);
            Object holder = composer.rememberedValue();
            if (stateChanged || holder == empty) {
                holder = new HintStateHolder(hintState);
                composer.updateRememberedValue(holder);
            }
            HintHost.show(hintPositioner, hint, (HintStateHolder) holder, null, false, content, composer, 100663344);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null restart scope is given a DragHandleRestarter with the same content and flags,
        // so this call can be repeated on its own.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new DragHandleRestarter(content, changed);
        }
    }
}
