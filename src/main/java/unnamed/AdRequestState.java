package unnamed;

/**
 * The billing state the UI reads: the ad type, the purchase state, and whether a refresh is
 * running.
 */
public final class AdRequestState {
    public final AdType adType;
    public final PurchaseState purchaseState;
    public final boolean loading;

    public AdRequestState(AdType adType, PurchaseState purchaseState, boolean loading) {
        this.adType = adType;
        this.purchaseState = purchaseState;
        this.loading = loading;
    }

    /**
     * The data-class copy: the ad type is always kept; mask bit 2 keeps the purchase state too.
     */
    public static AdRequestState copy(AdRequestState state, PurchaseState purchaseState, boolean loading, int mask) {
        return new AdRequestState(state.adType, (mask & 2) != 0 ? state.purchaseState : purchaseState, loading);
    }
}
