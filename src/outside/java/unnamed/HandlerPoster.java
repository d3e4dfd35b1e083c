/*
 * Given a ComposeHostView, posts a HostStateRunnable wrapping the view's host state to the view's
 * handler, then returns Unit.
 */
package unnamed;

import android.os.Handler;

public final class HandlerPoster implements Transform {
   @Override
   public final Object invoke(Object value) {
      ComposeHostView view = (ComposeHostView)value;
      Handler handler = view.getHandler();
      HostState hostState = view.hostState;
      handler.post(new HostStateRunnable(hostState));
      return Unit.INSTANCE;
   }
}
