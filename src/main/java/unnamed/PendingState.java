package unnamed;

/**
 * The ad-free purchase is pending payment.
 */
public final class PendingState implements PurchaseState {
    public static final PendingState INSTANCE = new PendingState();
}
