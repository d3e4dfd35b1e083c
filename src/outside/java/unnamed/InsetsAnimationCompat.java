/*
 * Offers one window-insets animation API over two implementations chosen by SDK level. SDK 30 and
 * above wrap the platform animation and callback. Older versions use a base implementation holding
 * the type mask, interpolator and duration, and drive the callback through an apply-insets
 * listener.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.telrodor.recorder.R;

public final class InsetsAnimationCompat {
   public InsetsAnimationImpl impl;

   public InsetsAnimationCompat(int typeMask, Interpolator interpolator, long durationMillis) {
      if(Build.VERSION.SDK_INT >= 30) {
         this.impl = new InsetsAnimationImplApi30(PlatformInsetsAnimations.create(typeMask, interpolator, durationMillis));
      } else {
         this.impl = new InsetsAnimationImplBase(typeMask, interpolator, durationMillis);
      }

   }

   /**
    * A null callback unregisters on both paths: SDK 30 and above passes null to the platform, and
    * older versions store a null listener.
    */
   public static void setCallback(View view, InsetsAnimationCallback callback) {
      if(Build.VERSION.SDK_INT >= 30) {
         InsetsCallbackApi30.setCallback(view, callback != null ? new PlatformCallbackProxy(callback) : null);
      } else {
         PathInterpolator interpolator = InsetsAnimationImplBase.DEFAULT_INTERPOLATOR;
         InsetsApplyListener listener;
         if(callback != null) {
            listener = new InsetsApplyListener(view, callback);
         } else {
            listener = null;
         }

         view.setTag(R.id.tag_window_insets_animation_callback, listener);
         // The callback tag is always updated. The view's apply-insets listener is set only when
         // neither the compat dispatch tag nor the apply-window-listener tag is present, so views
         // carrying either tag keep their current listener.
         if(view.getTag(R.id.tag_compat_insets_dispatch) == null && view.getTag(R.id.tag_on_apply_window_listener) == null) {
            view.setOnApplyWindowInsetsListener(listener);
         }
      }

   }
}
