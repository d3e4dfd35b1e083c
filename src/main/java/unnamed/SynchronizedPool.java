/*
 * Object pool holding up to 12 instances whose acquire and release both run under one private
 * lock, so callers on different threads never interleave inside SimplePool's bookkeeping.
 */
package unnamed;

import androidx.core.util.Pools;

public final class SynchronizedPool extends Pools.SimplePool {
   public final Object lock;

   public SynchronizedPool() {
      super(12);
      this.lock = new Object();
   }

   @Override
   public final Object acquire() {
      synchronized(this.lock) {
         Object instance = super.acquire();
         return instance;
      }
   }

   @Override
   public final boolean release(Object instance) {
      synchronized(this.lock) {
         boolean released = super.release(instance);
         return released;
      }
   }
}
