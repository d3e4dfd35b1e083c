/*
 * Pairs a static near-zero float test with abstract boolean hooks taking expected and new values
 * for a future's listener list, waiter list and value. It also has hooks for linking waiter nodes
 * and setting their threads.
 */
package unnamed;

public abstract class FloatComparisonBase {
   /**
    * NaN counts as near zero; otherwise the magnitude must be under 0.5, so 0.49F passes and -0.5F
    * does not.
    */
   public static final boolean isNearZero(float value) {
      return Float.isNaN(value) || Math.abs(value) < 0.5F;
   }

   public abstract ListenerNode takeListeners(PendingFuture future);

   public abstract WaiterNode takeWaiters(PendingFuture future);

   public abstract void setNext(WaiterNode waiter, WaiterNode next);

   public abstract void setThread(WaiterNode waiter, Thread thread);

   public abstract boolean compareAndSetListeners(PendingFuture future, ListenerNode expect, ListenerNode update);

   public abstract boolean compareAndSetValue(FutureCell future, Object expect, Object update);

   public abstract boolean compareAndSetWaiters(FutureCell future, WaiterNode expect, WaiterNode update);
}
