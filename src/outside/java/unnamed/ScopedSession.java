package unnamed;

import java.util.ArrayList;

/**
 * Snapshot session built around a SessionCore made from a presenter and an enabled flag.
 * getSnapshot returns the core's snapshot, and getLock returns a lock object owned by this
 * instance.
 */
public final class ScopedSession implements SnapshotSession {
   public int count;
   public boolean active;
   public final SessionCore core;
   public final ArrayList entries;
   public final Object lock;

   public ScopedSession(Presenter presenter, boolean enabled) {
      this.core = new SessionCore(presenter, enabled);
      this.entries = new ArrayList<>();
      this.lock = new Object();
   }

   @Override
   public final Object getLock() {
      return this.lock;
   }

   @Override
   public final SnapshotState getSnapshot() {
      return this.core.snapshot;
   }
}
