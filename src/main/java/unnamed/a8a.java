package unnamed;

/** rememberComposableLambda under its obfuscated name (see ComposableBlock). */
public final class a8a {
    public static h91 e(int key, Object block, ComposeScope composer) {
        return ComposableBlock.remember(key, block, composer);
    }
}
