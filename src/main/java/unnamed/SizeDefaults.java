/*
 * Holds one shared Rect whose four edges are NaN, so it has no usable coordinates.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public final class SizeDefaults {

  public static final Rect unspecified = new Rect(
          Float.NaN,
          Float.NaN,
          Float.NaN,
          Float.NaN
  );
}
