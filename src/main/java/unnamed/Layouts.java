package unnamed;

/** LaunchedEffect with its keys (see Effects). */
public final class Layouts {
    public static void launchedEffect(Object[] keys, Object block, ComposeScope composer) {
        SideEffects.launchedEffect(keys, block, composer);
    }
}
