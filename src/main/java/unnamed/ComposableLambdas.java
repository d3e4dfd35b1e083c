package unnamed;

/** rememberComposableLambda under the names the decompiled code uses (see ComposableBlock). */
public final class ComposableLambdas {
    public static h91 composableLambda(int key, Object block, ComposeScope composer) {
        return ComposableBlock.remember(key, block, composer);
    }

    public static h91 remember(int key, Object block, ComposeScope composer) {
        return ComposableBlock.remember(key, block, composer);
    }

    public static h91 rememberLambda(int key, Object block, ComposeScope composer) {
        return ComposableBlock.remember(key, block, composer);
    }
}
