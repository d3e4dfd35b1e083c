/*
 * Singleton marker, created once in the static initializer; its only behavior is printing as
 * "Start".
 */
package unnamed;

public final class StartMarker {
    public static final StartMarker INSTANCE;

    static {
        StartMarker marker = new StartMarker();
        INSTANCE = marker;
    }

    @Override
    public final String toString() {
        return "Start";
    }
}
