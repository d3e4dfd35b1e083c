package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

/** The weight of a Row or Column child (RowScope.weight), as the code builds it. */
public final class WeightFill extends Clip {
    public WeightFill(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}
