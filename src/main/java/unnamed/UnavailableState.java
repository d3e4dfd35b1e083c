package unnamed;

/**
 * Billing can not be reached, so ownership is not known.
 */
public final class UnavailableState implements PurchaseState {
    public static final UnavailableState INSTANCE = new UnavailableState();
}
