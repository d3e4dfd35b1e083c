package unnamed;

/** LaunchedEffect under its obfuscated name (see Effects): d one key, f three, g an array. */
public final class gp2 extends Effects {
    public static void d(Object block, ComposeScope composer, Object key) {
        launchedEffect(block, composer, key);
    }

    public static void f(Object key1, Object key2, Object key3, Object block, ComposeScope composer) {
        launchedEffect3(key1, key2, key3, block, composer);
    }

    public static void g(Object[] keys, Object block, ComposeScope composer) {
        SideEffects.launchedEffect(keys, block, composer);
    }
}
