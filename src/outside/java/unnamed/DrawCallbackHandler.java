package unnamed;

/**
 * Draw-phase callback that forwards the current canvas and draw size to the owner's onDraw.
 */
public final class DrawCallbackHandler implements Transform {
    public final DrawCallbackOwner owner;

    public DrawCallbackHandler(DrawCallbackOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingScope drawingScope = (DrawingScope) obj;
        CanvasHandle canvas = drawingScope.getDrawContext().getCanvas();
        // onDraw is read from the owner on each call, so replacing or clearing it takes effect at
        // the next draw. When it is null, nothing is drawn.
        Function2 onDraw = this.owner.onDraw;
        if (onDraw != null) {
            onDraw.invoke(canvas, drawingScope.getDrawContext().size);
        }
        return Unit.INSTANCE;
    }
}
