/*
 * Every InheritMarker equals every other one, and all share one hash code built from the hash of
 * SecureFlagMode.Inherit and constants, so equals and hashCode agree.
 */
package unnamed;

public final class InheritMarker {
    @Override
    public final boolean equals(Object threadLocal) {
        if (this == threadLocal) {
            return true;
        }
        if (!(threadLocal instanceof InheritMarker)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = HashUtils.combine(SecureFlagMode.Inherit.hashCode() * 31, 29791, true);
        return Boolean.hashCode(true) + n;
    }
}
