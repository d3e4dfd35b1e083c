/*
 * Pairs a state key with an on/off flag as a value type, equal only when both the key and the flag
 * match.
 */
package unnamed;

public final class StateFlagPair {
    public final StateKey key;
    public final boolean enabled;

    public StateFlagPair(StateKey key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof StateFlagPair) {
            StateFlagPair s = (StateFlagPair) other;
            if (s.key.equals(this.key) && s.enabled == this.enabled) return true;
            else return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two parts, for example (key.hashCode() ^ 1000003) * 1000003, then xors in
        // the Boolean hash, which is 1231 for true and 1237 for false.
        int k = (this.key.hashCode() ^ 1000003);
        int e = Boolean.valueOf(this.enabled).hashCode();
        return e ^ (k * 1000003);
    }
}
