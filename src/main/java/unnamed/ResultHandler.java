package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Takes the result of a purchase query: the purchases are processed, a failure resolves the state
 * as for a client that is not ready.
 */
public final class ResultHandler {
    public final BillingRepository repository;

    /**
     * variant is the lambda's slot in its merged class; billing only uses 0.
     */
    public ResultHandler(int variant, BillingRepository repository) {
        this.repository = repository;
    }

    public final void onResult(Object result) {
        if (result instanceof BillingSuccess) {
            repository.processPurchases((List) ((BillingSuccess) result).value);
            return;
        }
        MutableStateFlow stateFlow = repository.stateFlow;
        Object value;
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, BillingRepository.resolveState((AdRequestState) value)));
    }
}
