/*
 * Holds a product list together with a purchase status and gives the pair value semantics: equals,
 * hashCode and toString all use both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class BillingPurchaseSnapshot {
    public final PurchaseStatus state;
    public final ArrayList products;

    public BillingPurchaseSnapshot(ArrayList products, PurchaseStatus state) {
        this.products = products;
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference counts as equal with no further checks; otherwise products are
        // compared with the list's equals and state by reference.
        if (this != obj) {
            if (!(obj instanceof BillingPurchaseSnapshot)) {
                return false;
            }
            BillingPurchaseSnapshot other = (BillingPurchaseSnapshot) obj;
            if (!products.equals(other.products)) {
                return false;
            }
            if (state != other.state) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Products are weighted by 31 and state's hash is added; a null field throws here.
        return state.hashCode() + (products.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BillingPurchaseSnapshot(products=" + products + ", state=" + state + ")";
    }
}
