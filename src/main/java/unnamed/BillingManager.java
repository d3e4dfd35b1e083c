package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * App-wide access to the billing repository, shared by MyApp and the activities. The screens know
 * it as their UiPreferences: adRequestState (RecorderContent) and consentHolder (ConsentManager)
 * are the AdRequestState flow the repository publishes.
 */
public final class BillingManager {
    public final BillingRepository repository;
    public final StateFlow adRequestState;
    public final ReadOnlyState consentHolder;

    public BillingManager(BillingRepository repository) {
        this.repository = repository;
        this.adRequestState = repository.state;
        this.consentHolder = new ReadOnlyState(repository.state);
    }
}
