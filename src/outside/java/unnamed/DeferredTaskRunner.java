/*
 * Runs a task on the worker and reports the outcome to a result completer. Normal completion sets
 * the completer's future to null, and an IllegalStateException becomes the future's exception. In
 * both cases the completer is marked as attempted. Its tag, future and cancellation future are
 * cleared only when the future accepts the result.
 */
package unnamed;

public final class DeferredTaskRunner implements Runnable {
   public final TaskWorker worker;
   public final MediaSessionRegistry request;
   public final TaskCallback callback;
   public final boolean retry;
   public final ResultCompleter handle;

   public DeferredTaskRunner(TaskWorker worker, MediaSessionRegistry request, TaskCallback callback, boolean retry, ResultCompleter handle) {
      this.worker = worker;
      this.request = request;
      this.callback = callback;
      this.retry = retry;
      this.handle = handle;
   }

   @Override
   public final void run() {
      TaskWorker worker = this.worker;
      MediaSessionRegistry request = this.request;
      TaskCallback callback = this.callback;
      boolean retry = this.retry;
      ResultCompleter completer = this.handle;

      try {
         worker.execute(request, callback, retry);
         completer.attemptedSetting = true;
         GuardedFuture future = completer.future;
         // If the future is absent or refuses the value, the completer keeps its references.
         if (future != null && future.delegate.set((Object)null)) {
            completer.tag = null;
            completer.future = null;
            completer.cancellationFuture = null;
            return;
         }
      } catch (IllegalStateException ex) {
         // Only IllegalStateException is caught here; any other exception from execute leaves run
         // without touching the completer.
         completer.attemptedSetting = true;
         GuardedFuture future = completer.future;
         if (future != null && future.delegate.setException(ex)) {
            completer.tag = null;
            completer.future = null;
            completer.cancellationFuture = null;
         }
      }

   }
}
