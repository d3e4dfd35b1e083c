package unnamed;

/**
 * App-wide access to the billing repository, shared by MyApp and the activities.
 */
public final class BillingManager {
    public final BillingRepository repository;

    public BillingManager(BillingRepository repository) {
        this.repository = repository;
    }
}
