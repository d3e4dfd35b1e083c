/*
 * Returns the platform's bit mask for navigation-bar insets from WindowInsets.Type.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class WindowInsetsTypes {
   public static int getNavigationBarsType() {
      return WindowInsets.Type.navigationBars();
   }
}
