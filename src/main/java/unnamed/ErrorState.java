package unnamed;

/**
 * A purchase attempt ended with the Play Billing response code responseCode.
 */
public final class ErrorState implements PurchaseState {
    public final int responseCode;

    public ErrorState(int responseCode) {
        this.responseCode = responseCode;
    }
}
