package unnamed;

/**
 * The ad-free product is not purchased.
 */
public final class NotOwnedState implements PurchaseState {
    public static final NotOwnedState INSTANCE = new NotOwnedState();
}
