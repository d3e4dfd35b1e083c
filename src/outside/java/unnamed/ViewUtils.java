/*
 * View helpers: an ancestor test over the parent chain, and one cell of a row-major 4x4 matrix
 * product.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public abstract class ViewUtils {
   public static ViewHelper helper;
   public static ViewCache cache;
   public static ViewState state;

   public static final boolean isDescendantOf(View ancestor, View view) {
      // A view is never its own descendant. Otherwise the parents are walked until one is
      // identical to ancestor or the chain reaches null.
      if (!view.equals(ancestor)) {
         for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == ancestor) {
               return true;
            }
         }
      }

      return false;
   }

   // Dot product of a row of the left 4x4 matrix with a column of the right one.
   public static final float dotRowColumn(int row, int column, float[] left, float[] right) {
      // Row and column must be 0-3. For example, row 1 and column 2 read left[4..7] with right[2],
      // right[6], right[10] and right[14].
      int offset = row * 4;
      float sum = left[offset] * right[column];
      float sum1 = left[offset + 1] * right[4 + column] + sum;
      float sum2 = left[offset + 2] * right[8 + column] + sum1;
      return left[offset + 3] * right[12 + column] + sum2;
   }
}
