/*
 * Null-preserving bridges between the local Snapshot wrappers and Compose's Snapshot.Companion:
 * wrap and real map null to null, so a missing current snapshot stays null both ways.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The snapshot calls of a non-observable read (Snapshot.Companion). */
public final class Snapshots {
    static final androidx.compose.runtime.snapshots.Snapshot.Companion SNAPSHOT = androidx.compose.runtime.snapshots.Snapshot.Companion;

    static SnapshotRef wrap(androidx.compose.runtime.snapshots.Snapshot snapshot) {
        return snapshot == null ? null : new SnapshotRef(snapshot);
    }

    static androidx.compose.runtime.snapshots.Snapshot real(Snapshot snapshot) {
        return snapshot == null ? null : snapshot.real;
    }

    public static SnapshotRef currentThread() {
        return wrap(SNAPSHOT.getCurrentThreadSnapshot());
    }

    public static SnapshotRef current() {
        return currentThread();
    }

    public static SnapshotRef makeCurrentNonObservable(Snapshot snapshot) {
        return wrap(SNAPSHOT.makeCurrentNonObservable(real(snapshot)));
    }

    public static SnapshotRef makeCurrent(Snapshot snapshot) {
        return makeCurrentNonObservable(snapshot);
    }

    /**
     * The Transform is handed over as a raw Function1, so its type is not checked here.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void restoreNonObservable(Snapshot snapshot, Snapshot previous, Transform observer) {
        // Arguments reach the Compose call unchanged and in the same order; only the wrappers are
        // unpacked.
        SNAPSHOT.restoreNonObservable(real(snapshot), real(previous), (Function1) observer);
    }

    public static void restore(Snapshot snapshot, Snapshot previous, Transform observer) {
        restoreNonObservable(snapshot, previous, observer);
    }
}
