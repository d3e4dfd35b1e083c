package unnamed;

/**
 * A billing query that failed or could not be made.
 */
public final class BillingFailure {
    public static final BillingFailure INSTANCE = new BillingFailure();
}
