package unnamed;

/** material3 IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content) under another name (see wr3). */
public final class Surface {
    public static void button(Object onClick, Clip modifier, boolean enabled, SurfaceColorSet colors, Object interactionSource, Shape shape,
            Object content, ComposeScope composer, int changed, int defaults) {
        wr3.a(onClick, modifier, enabled, (qr3) colors, interactionSource, shape, content, composer, changed, defaults);
    }
}
