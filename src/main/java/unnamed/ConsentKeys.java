package unnamed;

import java.util.Arrays;

/**
 * The preference keys that consent is stored under, in order.
 */
public final class ConsentKeys {
    public final String[] keys;

    public ConsentKeys(String[] keys) {
        this.keys = keys;
    }

    /**
     * count is the number of keys that follow.
     */
    public static ConsentKeys of(int count, String... keys) {
        return new ConsentKeys(Arrays.copyOf(keys, count));
    }
}
