/*
 * Clears a node's dirty flag, calling setDirty only when the flag is currently set, and returns
 * the unit value.
 */
package unnamed;

public final class ClearFlagTransform implements Transform {
    @Override
    public final Object invoke(Object arg) {
        ComposeNode node = (ComposeNode) arg;
        if (node.isDirty()) {
            node.setDirty(false);
        }

        return UnitValue.INSTANCE;
    }
}
