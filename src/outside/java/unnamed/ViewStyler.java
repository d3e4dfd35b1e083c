/*
 * Stateless singleton that applies either an accent style with AccentColor.DEFAULT or the default
 * style to a view.
 */
package unnamed;

import android.view.View;

public final class ViewStyler {
  public static final ViewStyler INSTANCE = new ViewStyler();

  public final void applyAccentStyle(View view) {
    AccentColor color = AccentColor.DEFAULT;
    AccentColor color2 = AccentColor.DEFAULT;
    AccentStyles.apply(view, color);
  }

  public final void applyDefaultStyle(View view) {
    DefaultStyle.apply(view);
  }
}
