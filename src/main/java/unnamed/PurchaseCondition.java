package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Purchase filter: true for a purchase that is already acknowledged.
 */
public final class PurchaseCondition implements Function1 {
    public static final PurchaseCondition INSTANCE = new PurchaseCondition();

    @Override
    public final Object invoke(Object purchase) {
        return Boolean.valueOf(((PurchaseRecord) purchase).acknowledged);
    }
}
