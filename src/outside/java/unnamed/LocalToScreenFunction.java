/*
 * Function reference bound to a text input node. Given a matrix wrapper, it passes the matrix
 * values to the node's current coordinates for transformation to screen space. It does nothing
 * when the coordinates are null or no longer attached.
 */
package unnamed;

public final class LocalToScreenFunction extends FunctionReferenceBase implements Transform {
    public final TextInputNode node;

    public LocalToScreenFunction(TextInputNode textInputNode) {
        // The arity of 1 and the owner, name and signature identify the referenced function.
        super(1, TextInputAdapterFunctions.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.node = textInputNode;
    }

    @Override
    public final Object invoke(Object object) {
        float[] matrix = ((MatrixValues) object).values;
        // The coordinates are read from state on every call, so the latest coordinates are used.
        NodeCoordinates coordinates = (NodeCoordinates) node.coordinatesState.getValue();
        if (coordinates != null) {
            if (!coordinates.isAttached()) {
                coordinates = null;
            }
            if (coordinates != null) {
                coordinates.transformToScreen(matrix);
            }
        }
        return Unit.INSTANCE;
    }
}
