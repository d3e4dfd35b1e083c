package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Purchase filter: true for a purchase in the Purchased state.
 */
public final class SwitchingPredicate implements Function1 {

    /**
     * variant is the lambda's slot in its merged class; billing only uses 1.
     */
    public SwitchingPredicate(int variant) {
    }

    @Override
    public final Object invoke(Object purchase) {
        return Boolean.valueOf(((PurchaseRecord) purchase).state == PurchaseStatus.Purchased);
    }
}
