/*
 * Composable body, invoked with a ComposeScope and change flags. It emits one layout node whose
 * content is a CursorContentLambda built from the captured fields, then draws a selection handle
 * and, in cursor mode, a cursor. The node's content, composition locals, key hash and modifier are
 * written through NodeUpdater. The handle's visibility comes from the position provider's mode,
 * its layout and the focusable flag.
 */
package unnamed;

public final class CursorPopupContent implements PairFunction {
    public final TextSelectionState state;
    public final TextHolder positionProvider;
    public final boolean focusable;
    public final PopupOptions properties;
    public final TaskScope shape;
    public final Transform onDismiss;
    public final DensityInfo density;
    public final TextMeasureHelper layoutDirection;
    public final ActionHandler onAction;
    public final ClipboardSink colors;
    /**
     * Passed unchanged into CursorContentLambda.
     */
    public final int flags;
    
    public CursorPopupContent(TextSelectionState state, TextHolder positionProvider, boolean focusable, PopupOptions properties, TaskScope shape, Transform onDismiss, DensityInfo density, TextMeasureHelper layoutDirection, ActionHandler onAction, ClipboardSink colors, int flags) {
        this.state = state;
        this.positionProvider = positionProvider;
        this.focusable = focusable;
        this.properties = properties;
        this.shape = shape;
        this.onDismiss = onDismiss;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.onAction = onAction;
        this.colors = colors;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(Object object, Object object1) {
        ComposeScope composeScope = (ComposeScope) object;
        int i = (Integer) object1;
        if (composeScope.shouldExecute((i & 1), ((i & 3) != 2))) {
            CursorContentLambda cursorContentLambda = new CursorContentLambda(this.positionProvider, this.state, this.properties, this.shape, this.onDismiss, this.density, this.layoutDirection, this.onAction, this.colors, this.flags);
            // The group's compound key hash is folded to an int with Long.hashCode and stored on
            // the node.
            int i1 = Long.hashCode(composeScope.compoundKeyHash);
            LocalValues map = composeScope.currentCompositionLocalMap();
            Clip modifier = ModifierHelpers.materialize(composeScope, ModifierCompanion.DEFAULT);
            ComposeUi.companion.getClass();
            composeScope.startReusableNode();
            // While inserting, a fresh node is created; otherwise the existing node is reused. The
            // set calls below update it either way.
            if (composeScope.inserting) {
                composeScope.createNode(ComposeNode.CONSTRUCTOR);
            } else {
                composeScope.useNode();
            }
            
            NodeUpdater.set(UpdaterKeys.CONTENT, composeScope, cursorContentLambda);
            NodeUpdater.set(UpdaterKeys.LOCALS, composeScope, map);
            NodeUpdater.set(UpdaterKeys.HASH, composeScope, Integer.valueOf(i1));
            NodeUpdater.end(composeScope);
            NodeUpdater.set(UpdaterKeys.MODIFIER, composeScope, modifier);
            composeScope.endGroup(true);
            
            // The handle is shown only when the mode is not None, a layout exists and has content,
            // and the popup is focusable. For example, mode None leaves it false even when
            // focused.
            boolean result = false;
            if (this.positionProvider.getMode() != SelectionMode.None && this.positionProvider.getLayout() != null) {
                TextLayout textLayout = this.positionProvider.getLayout();
                
                textLayout.getClass();
                
                if (textLayout.hasContent()) {
                    if (this.focusable) {
                        result = true;
                    }
                }
            }
            
            CursorSelection.drawHandle(this.state, result, composeScope, (int) 0);
            // The two branches use distinct replace-group keys. The empty else group keeps a group
            // in place when no cursor is drawn.
            if ((this.positionProvider.getMode() == SelectionMode.Cursor) && (this.focusable)) {
                composeScope.startReplaceGroup((int)-713510518);
                CursorSelection.drawCursor(this.state, composeScope, (int) 0);
                composeScope.endGroup(false);
            } else {
                composeScope.startReplaceGroup((int)-713433638);
                composeScope.endGroup(false);
            }
        } else {
            composeScope.skipGroup();
        }
        
        return VoidResult.INSTANCE;
    }
}
