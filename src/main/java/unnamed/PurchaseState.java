package unnamed;

/**
 * What the billing repository knows of the ad-free purchase: Owned, NotOwned, Pending,
 * Unavailable or Error.
 */
public interface PurchaseState {
}
