/*
 * Runnable with two modes picked by kind. Kind 0 forwards a media command to session callbacks.
 * Any other kind reads a ResultFuture's SessionResult and sends its code and extras to a
 * ResultReceiver. In that second mode, a cancelled or failed command produces a fallback result
 * rather than an exception.
 */
package unnamed;

import android.os.ResultReceiver;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class MediaCommandTask implements Runnable {
  public final int kind;
  public final Object owner;
  public final Object payload;

  public MediaCommandTask(int kind, Object owner, Object payload) {
    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Object payload = this.payload;
    Object owner = this.owner;
    qh8 sessionResult;
    ResultFuture future;
    switch (kind) {
      case 0: {
        SessionCallbacks callbacks = (SessionCallbacks) owner;
        callbacks.dispatch((MediaCommand) payload);
        return;
      }
      // The future's result field is read directly, so this task should only run after the future
      // has completed.
      default:
        future = (ResultFuture) owner;
        ResultReceiver receiver = (ResultReceiver) payload;
        try {
          // Declares the checked exceptions handled below.
          if (false) {
            throw (ExecutionException) null;
          }
          if (false) {
            throw (InterruptedException) null;
          }
          sessionResult = (qh8) future.result;
          // check rejects a null SessionResult before its fields are used below.
          ComposableFactory.check(sessionResult, "SessionResult must not be null");
        } catch (CancellationException cancellationException) {
          SideEffects.warn("MediaSessionLegacyStub", "Custom command cancelled", cancellationException);
          // Cancellation is reported to the receiver as a result with code 1.
          sessionResult = new qh8(1);
        } catch (ExecutionException | InterruptedException e2) {
          SideEffects.warn("MediaSessionLegacyStub", "Custom command failed", e2);
          // Execution failure or interruption is reported as a result with code -1.
          sessionResult = new qh8(-1);
        }
        // Exactly one send happens per run, whether the command succeeded, failed or was
        // cancelled.
        receiver.send(sessionResult.resultCode, sessionResult.extras);
        return;
    }
  }
}
