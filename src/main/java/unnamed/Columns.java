/*
 * Builds layout measure policies: a column's comes from the library's columnMeasurePolicy, wrapped
 * as an xu7, and a box's is delegated to BoxPolicies. The arrangement and alignment wrappers pass
 * their real library objects through.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

/** Column's measure policy (columnMeasurePolicy); measurePolicy(alignment, propagate) is a Box's. */
public final class Columns {
    public static xu7 policy(HorizontalArrangement arrangement, BoxAlignment alignment, ComposeScope composer, int changed) {
        // The casts throw ClassCastException if the wrappers hold a different kind of arrangement
        // or alignment than a column takes.
        return new xu7(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) arrangement.real, (Alignment.Horizontal) alignment.real, composer.real, 0));
    }

    public static xu7 measurePolicy(HorizontalArrangement arrangement, BoxAlignment alignment, ComposeScope composer, int changed) {
        return policy(arrangement, alignment, composer, changed);
    }

    public static xu7 measurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        return BoxPolicies.measurePolicy(alignment, propagateMinConstraints);
    }
}
