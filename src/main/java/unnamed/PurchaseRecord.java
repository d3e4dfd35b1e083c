/*
 * Holds one purchase's product ids, state, token and acknowledged flag, all set once in the
 * constructor. PurchaseMatcher tests products, and PurchaseCondition reads acknowledged.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A Play purchase as the billing repository reads it.
 */
public final class PurchaseRecord {
    public final ArrayList products;
    public final PurchaseStatus state;
    public final String purchaseToken;
    public final boolean acknowledged;

    public PurchaseRecord(ArrayList products, PurchaseStatus state, String purchaseToken, boolean acknowledged) {
        this.products = products;
        this.state = state;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }
}
