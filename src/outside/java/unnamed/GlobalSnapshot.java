/*
 * Root snapshot that creates nested writable and read-only snapshots through SnapshotKernel and
 * refuses the operations meant for nested snapshots. Each nested snapshot is built by a factory
 * that takeSnapshot runs, and the result is cast to the expected kind. dispose releases the
 * snapshot while holding the kernel lock, onObjectsInitialized advances the kernel, and apply
 * always throws.
 */
package unnamed;

public final class GlobalSnapshot extends WritableSnapshot {

    @Override
    public final WritableSnapshot takeNestedWritable(Transform invalidated, Transform applied) {
        // The factory receives both observers, and the snapshot that takeSnapshot returns is cast
        // to WritableSnapshot.
        NestedWritableFactory factory = new NestedWritableFactory(invalidated, applied);
        BaseSnapshot snapshot = SnapshotKernel.takeSnapshot(new SuccessHandler(1, factory));
        WritableSnapshot nested = (WritableSnapshot) snapshot;
        return nested;
    }

    @Override
    public final BaseSnapshot takeNestedReadOnly(Transform readObserver) {
        NestedReadOnlyFactory factory = new NestedReadOnlyFactory(readObserver);
        BaseSnapshot snapshot = SnapshotKernel.takeSnapshot(new SuccessHandler(1, factory));
        ReadOnlySnapshotView readOnly = (ReadOnlySnapshotView) snapshot;
        return readOnly;
    }



    public GlobalSnapshot(long id, InvalidIdSet invalidSnapshots, Transform readObserver, Transform writeObserver) {
        super(id, invalidSnapshots, readObserver, writeObserver);
    }

    @Override
    public final void dispose() {
        Object lock = SnapshotKernel.lock;
        // Release must run under the shared kernel lock, as releaseLocked requires.
        synchronized (lock) {
            this.releaseLocked();
        }
    }

    @Override
    public final void onNestedActivated() {
        SnapshotErrors.unsupported();
        throw null;
    }

    @Override
    public final void onNestedDeactivated() {
        SnapshotErrors.unsupported();
        throw null;
    }

    @Override
    public final void onObjectsInitialized() {
        SnapshotKernel.advance();
    }

    @Override
    public final ThemeTokens apply() {
        // Changes are published by advancing the global snapshot, not by applying it.
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }
}
