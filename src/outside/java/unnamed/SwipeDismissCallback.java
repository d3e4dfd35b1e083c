/*
 * Drag callback for a swipe-to-dismiss behavior. It lets a view move only sideways, within a range
 * set by the swipe direction and the layout direction. The view fades as it moves away from where
 * the drag began, and on release it settles back or one width off to a side. onViewCaptured
 * records the pointer and the starting left edge that the other methods measure from, and
 * tryCaptureView refuses a second pointer while one is active. The dismiss decision goes to a
 * SwipeSettleRunnable posted on the view's animation.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCallback extends ViewDragCallback {
   /**
    * -1 means no pointer holds the view; it is set on capture and reset on release.
    */
   public int activePointerId;
   public final SwipeDismissBehavior behavior;
   /**
    * Left edge at capture; clamping, fading and the release decision all measure from it.
    */
   public int initialLeft;

   public SwipeDismissCallback(SwipeDismissBehavior behavior) {
      this.behavior = behavior;
      this.activePointerId = -1;
   }

   @Override
   public final int clampViewPositionHorizontal(View child, int left) {
      // Layout direction 1 is right-to-left.
      boolean rtl = child.getLayoutDirection() == 1;
      int swipeDirection = this.behavior.d;
      int min;
      int max;
      // Example with initialLeft 0 and width 300: swipeDirection 0 allows [0, 300] left-to-right
      // and [-300, 0] right-to-left; 1 mirrors these; any other value allows [-300, 300].
      if (swipeDirection == 0) {
         min = this.initialLeft;
         if (rtl) {
            min -= child.getWidth();
            max = this.initialLeft;
         } else {
            max = child.getWidth() + min;
         }
      } else {
         min = this.initialLeft;
         if (swipeDirection == 1) {
            if (rtl) {
               max = child.getWidth() + min;
            } else {
               min -= child.getWidth();
               max = this.initialLeft;
            }
         } else {
            min -= child.getWidth();
            max = this.initialLeft + child.getWidth();
         }
      }

      return Math.min(Math.max(min, left), max);
   }

   @Override
   public final int clampViewPositionVertical(View child, int top) {
      // Returning the current top keeps the view from moving vertically.
      return child.getTop();
   }

   @Override
   public final int getViewHorizontalDragRange(View child) {
      return child.getWidth();
   }

   @Override
   public final void onViewCaptured(View child, int pointerId) {
      this.activePointerId = pointerId;
      this.initialLeft = child.getLeft();
      ViewParent parent = child.getParent();
      if (parent != null) {
         SwipeDismissBehavior behavior = this.behavior;
         behavior.c = true;
         // The parent is asked not to intercept touches, so the drag stays with the child.
         parent.requestDisallowInterceptTouchEvent(true);
         behavior.c = false;
      }
   }

   @Override
   public final void onViewDragStateChanged(int state) {
   }

   @Override
   public final void onViewPositionChanged(View child, int left, int top) {
      float width = (float)child.getWidth();
      SwipeDismissBehavior behavior = this.behavior;
      float fadeStart = width * behavior.e;
      float fadeEnd = (float)child.getWidth() * behavior.f;
      // Distance is absolute, so both sides fade alike. Example: with fadeStart 30 and fadeEnd
      // 150, a distance of 90 gives alpha 1 - 60 / 120 = 0.5. Up to 30 the view stays opaque; from
      // 150 on it is fully transparent.
      float distance = (float)Math.abs(left - this.initialLeft);
      if (distance <= fadeStart) {
         child.setAlpha(1.0F);
      } else if (distance >= fadeEnd) {
         child.setAlpha(0.0F);
      } else {
         child.setAlpha(Math.min(Math.max(0.0F, 1.0F - (distance - fadeStart) / (fadeEnd - fadeStart)), 1.0F));
      }
   }

   @Override
   public final void onViewReleased(View child, float xvel, float yvel) {
      this.activePointerId = -1;
      int width = child.getWidth();
      boolean dismiss = false;
      SwipeDismissBehavior behavior = this.behavior;
      int targetLeft;
      settle: {
         // With any horizontal velocity the fling direction alone decides; with none, the drag
         // distance decides.
         if (xvel != 0.0F) {
            boolean rtl = child.getLayoutDirection() == 1;
            int swipeDirection = behavior.d;
            boolean flungTowardsDismiss;
            // swipeDirection 2 accepts a fling either way. 0 and 1 accept opposite directions,
            // swapped in right-to-left layouts. Any other value never dismisses on a fling.
            if (swipeDirection == 2) {
               flungTowardsDismiss = true;
            } else if (swipeDirection == 0) {
               flungTowardsDismiss = rtl ? xvel < 0.0F : xvel > 0.0F;
            } else if (swipeDirection == 1) {
               flungTowardsDismiss = rtl ? xvel > 0.0F : xvel < 0.0F;
            } else {
               flungTowardsDismiss = false;
            }

            if (!flungTowardsDismiss) {
               targetLeft = this.initialLeft;
               break settle;
            }
         } else {
            int distance = child.getLeft() - this.initialLeft;
            // Example: width 300 gives a threshold of 150, so a drag of 160 dismisses and one of
            // 140 settles back.
            int threshold = Math.round((float)child.getWidth() * 0.5F);
            if (Math.abs(distance) < threshold) {
               targetLeft = this.initialLeft;
               break settle;
            }
         }

         // Leftward velocity always sends the view one width left. Otherwise it goes one width
         // right if it sits at or right of initialLeft, else one width left.
         if (xvel < 0.0F) {
            targetLeft = this.initialLeft - width;
         } else if (child.getLeft() >= this.initialLeft) {
            targetLeft = this.initialLeft + width;
         } else {
            targetLeft = this.initialLeft - width;
         }
         dismiss = true;
      }

      // The runnable is posted only when settleCapturedViewAt returns true, and it receives
      // whether the view is being dismissed.
      if (behavior.a.settleCapturedViewAt(targetLeft, child.getTop())) {
         child.postOnAnimation(new SwipeSettleRunnable(behavior, child, dismiss));
      }
   }

   @Override
   public final boolean tryCaptureView(View child, int pointerId) {
      int activePointerId = this.activePointerId;
      // A pointer can capture only when none is active or it is the active one, and behavior.v()
      // must also return true.
      return (activePointerId == -1 || activePointerId == pointerId) && this.behavior.v();
   }
}
