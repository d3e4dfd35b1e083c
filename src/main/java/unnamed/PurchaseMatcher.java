package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Purchase filter: true for a purchase of the "recorder_adfree" product.
 */
public final class PurchaseMatcher implements Function1 {

    @Override
    public final Object invoke(Object purchase) {
        return Boolean.valueOf(((PurchaseRecord) purchase).products.contains("recorder_adfree"));
    }
}
