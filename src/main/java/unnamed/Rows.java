/*
 * Builds Row's measure policy from the wrapped arrangement and vertical alignment and wraps it in
 * xu7; measurePolicy and rowMeasurePolicy give the same result as policy.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

/** Row's measure policy (rowMeasurePolicy). */
public final class Rows {
    public static xu7 policy(HorizontalArrangement arrangement, BoxAlignment alignment, ComposeScope composer, int changed) {
        // The arrangement's real value must be an Arrangement.Horizontal and the alignment's an
        // Alignment.Vertical, or the cast throws; changed is dropped and 0 is passed.
        return new xu7(RowKt.rowMeasurePolicy((Arrangement.Horizontal) arrangement.real, (Alignment.Vertical) alignment.real, composer.real, 0));
    }

    public static xu7 measurePolicy(HorizontalArrangement arrangement, BoxAlignment alignment, ComposeScope composer, int changed) {
        return policy(arrangement, alignment, composer, changed);
    }

    public static xu7 rowMeasurePolicy(HorizontalArrangement arrangement, BoxAlignment alignment, ComposeScope composer, int changed) {
        return policy(arrangement, alignment, composer, changed);
    }
}
