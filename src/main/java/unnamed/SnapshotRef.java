package unnamed;

/** A snapshot under another name (see Snapshot). */
public final class SnapshotRef extends Snapshot {
    SnapshotRef(androidx.compose.runtime.snapshots.Snapshot real) {
        super(real);
    }
}
