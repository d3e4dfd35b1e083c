package unnamed;

/** rememberComposableLambda under the names the decompiled code uses (see ComposableBlock). */
public final class ComposableLambdas {
    /** The content of a back button: the back arrow. */
    public static final ComposeBlock backIcon = new ComposeBlock(-1063207361, true, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> {
        IconComposables.icon(BackArrowIcon.get(), null, null, 0L, (ComposeScope) composer, 0, 8);
        return kotlin.Unit.INSTANCE;
    });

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
