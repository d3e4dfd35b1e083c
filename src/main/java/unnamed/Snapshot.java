package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A snapshot as the decompiled inline reads of a transition's state use it (also SnapshotRef;
 * Snapshots gives a SnapshotRef).
 */
public class Snapshot {
    public final androidx.compose.runtime.snapshots.Snapshot real;

    Snapshot(androidx.compose.runtime.snapshots.Snapshot real) {
        this.real = real;
    }

    public Transform readObserver() {
        Function1<Object, ?> observer = real.getReadObserver();
        return observer == null ? null : observer::invoke;
    }
}
