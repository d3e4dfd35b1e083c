/*
 * Pairs a location's access state with whether it can be written.
 */
package unnamed;

public final class LocationAccess {
    public final LocationState state;
    public final boolean writable;

    public LocationAccess(LocationState state, boolean writable) {
        this.state = state;
        this.writable = writable;
    }
}
