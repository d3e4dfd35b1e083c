/*
 * Forwards each motion event to the current MotionEventFilter from the holder. On a down event
 * (masked action 0), the filter's boolean result sets the shared dispatch state to Dispatching or
 * NotDispatching. For every other action the result is ignored, so the mode chosen at a down event
 * holds until the next down.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchDispatchHandler implements Transform {
   public final DispatchState state;
   public final TouchHandlerHolder delegateProvider;
   public TouchDispatchHandler(DispatchState state, TouchHandlerHolder delegateProvider) {
      this.state = state;
      this.delegateProvider = delegateProvider;
   }

   @Override
   public final Object invoke(Object value) {
      MotionEvent event = (MotionEvent)value;
      int actionMasked = event.getActionMasked();
      // The handler is fetched from the holder again on each event rather than cached here.
      TouchHandlerHolder delegateProvider = this.delegateProvider;
      if(actionMasked == 0) {
         DispatchState state = this.state;
         DispatchMode mode;
         if(((Boolean)((MotionEventFilter)delegateProvider.getHandler()).apply(event)).booleanValue()) {
            mode = DispatchMode.Dispatching;
         } else {
            mode = DispatchMode.NotDispatching;
         }

         state.mode = mode;
      } else {
         ((MotionEventFilter)delegateProvider.getHandler()).apply(event);
      }

      return Unit.INSTANCE;
   }
}
