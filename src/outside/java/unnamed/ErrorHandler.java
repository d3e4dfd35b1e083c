/*
 * Failure callback that passes the error to the owner's pending call, if there is one, and then
 * clears it.
 */
package unnamed;

public final class ErrorHandler implements Transform {
   public final CoroutineScopeHolder2 owner;

   public ErrorHandler(CoroutineScopeHolder2 coroutineScopeHolder2) {
      this.owner = coroutineScopeHolder2;
   }

   @Override
   public final Object invoke(Object obj) {
      Throwable error = (Throwable) obj;
      CoroutineScopeHolder2 coroutineScopeHolder2 = this.owner;
      PendingCall continuation = coroutineScopeHolder2.continuation;
      if (continuation != null) {
         continuation.fail(error);
      }

      // Cleared even when it was already null, so a later error finds no pending call and is
      // dropped.
      coroutineScopeHolder2.continuation = null;
      return Unit.INSTANCE;
   }
}
