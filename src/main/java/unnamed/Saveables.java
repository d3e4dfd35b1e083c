package unnamed;

/** rememberSaveable under another name (see SaveableState). */
public final class Saveables extends SaveableState {
    public static Object remember(Object[] inputs, Object init, ComposeScope composer, int changed) {
        return States.saveable(inputs, init, composer);
    }
}
