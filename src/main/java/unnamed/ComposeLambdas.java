package unnamed;

/** rememberComposableLambda under another name (see ComposableBlock). */
public final class ComposeLambdas {
    public static h91 create(int key, Object block, ComposeScope composer) {
        return ComposableBlock.remember(key, block, composer);
    }
}
