package unnamed;

/** A Box's content, run in its node; with close set, the node the caller opened is closed after it. */
public final class BoxContents {
    public static void render(int changed, ComposableBlock content, ComposeScope composer, boolean close) {
        content.invoke(composer, changed);
        if (close) composer.end(true);
    }
}
