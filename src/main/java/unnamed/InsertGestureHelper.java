/*
 * Exposes the platform InsertGesture class object through one static accessor.
 */
package unnamed;

import android.view.inputmethod.InsertGesture;

public abstract class InsertGestureHelper {
   public static Class getInsertGestureClass() {
      return InsertGesture.class;
   }
}
