/*
 * Event that carries a keep-screen-on flag, with equality and hashing based on that flag alone.
 */
package unnamed;

public final class KeepScreenOnToggled implements ToggleEvent {
    public final boolean enabled;

    public KeepScreenOnToggled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeepScreenOnToggled)) {
            return false;
        }
        KeepScreenOnToggled other = (KeepScreenOnToggled) obj;
        // Two instances are equal exactly when their flags match, which agrees with the
        // Boolean.hashCode used below.
        return this.enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // The printed label is OnKeepScreenOnToggled rather than the class name.
        return "OnKeepScreenOnToggled(enabled=" + this.enabled + ")";
    }
}
