/*
 * Holds one process-wide LazyValue built from a ConfigFactory during class initialization.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final LazyValue INSTANCE;

    static {
        ConfigFactory factory = new ConfigFactory();
        INSTANCE = new LazyValue(factory);
    }
}
