/*
 * Is called with a BillingResult and a purchase list, and acts on its receiver, the
 * BillingRepository this reference was bound to. An OK code with a non-null list hands the list to
 * processPurchases. USER_CANCELED does nothing. Any other code, including OK with a null list,
 * reports the result through the repository's listener and writes an ErrorState carrying that code
 * into the repository's state flow.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The reference to BillingRepository.onPurchasesUpdated, with that method's body: purchases from a
 * finished purchase flow are processed, a cancel changes nothing, and any other answer becomes an
 * ErrorState.
 */
public final class PurchasesUpdatedReference extends FunctionReferenceImpl implements Function2 {

    public PurchasesUpdatedReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object result, Object purchases) {
        BillingRepository repository = (BillingRepository) this.receiver;
        int code = ((BillingResult) result).getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            repository.processPurchases((List) purchases);
        } else if (code != BillingClient.BillingResponseCode.USER_CANCELED) {
            repository.listener.invoke("Purchase failed: " + result);
            MutableStateFlow stateFlow = repository.stateFlow;
            Object value;
            do {
                value = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(value, AdRequestState.copy((AdRequestState) value, new ErrorState(code), false, 1)));
        }
        return Unit.INSTANCE;
    }
}
