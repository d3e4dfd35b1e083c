package unnamed;

/** Canvas(modifier, onDraw); onDraw gets the DrawScope. */
public final class Canvases {
    public static void draw(int changed, Object onDraw, ComposeScope composer, Clip modifier) {
        RecorderCompose.canvas(modifier, (kotlin.jvm.functions.Function1<Object, Object>) onDraw, composer.real, 0);
    }
}
