package unnamed;

/**
 * Stand-in for Crashlytics' setCustomKeys (not served here): the block's keys go to the log.
 */
public final class Coroutines {
    public static void launch(ErrorReporter reporter, Transform block) {
        block.invoke(new ParamsBuilder());
    }
}
