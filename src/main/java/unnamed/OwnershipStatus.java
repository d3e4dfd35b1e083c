package unnamed;

/**
 * The ad-free product's status found in a purchases list. BillingRepository relies on this order.
 */
public enum OwnershipStatus {
    Purchased,
    Pending,
    NotOwned
}
