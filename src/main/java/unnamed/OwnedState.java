package unnamed;

/**
 * The ad-free product is purchased.
 */
public final class OwnedState implements PurchaseState {
    public static final OwnedState INSTANCE = new OwnedState();
}
