/*
 * Exposes the shared EMPTY marker and a helper that always throws UnsupportedOperationException.
 */
package unnamed;

public final class NoInstances {
    /** The composer's empty-slot marker. */
    public static final ComposerEmptySlot EMPTY = ComposerEmptySlot.EMPTY;

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
