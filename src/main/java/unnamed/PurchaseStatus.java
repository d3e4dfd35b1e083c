package unnamed;

/**
 * A Play purchase's state (Purchase.PurchaseState).
 */
public enum PurchaseStatus {
    Purchased,
    Pending,
    Unspecified
}
