package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

/** The weight of a Row or Column child (RowScope.weight), as the code builds it. */
public final class h74 extends Clip {
    public h74(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}
