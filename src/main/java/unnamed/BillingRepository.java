/*
 * Tracks whether the app runs ad-free by keeping one AdRequestState in a MutableStateFlow and
 * exposing it read-only as state. connect() either starts the billing connection or, once the
 * client is ready, queries product details and purchases. Purchase lists reach processPurchases,
 * which turns them into an ownership status, stores the ad-free flag in PurchaseStore, rewrites
 * the flow value and acknowledges some purchases. When the client is not ready, both queries fall
 * back to resolveState instead of calling billing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BillingRepository {

    /**
     * Set by compareAndSet in connect so that only one startConnection call can be in flight;
     * nothing in this class clears it again.
     */
    public final AtomicBoolean connecting;

    public final AtomicBoolean initialized;

    public final StateFlow state;

    public final PurchaseStore purchaseStore;

    public final ProductStore productStore;

    public final Function1 listener;
    public final BillingGateway client;
    /**
     * Every write in this class goes through a getValue/compareAndSet retry loop, so an update
     * made by another thread between the read and the write is not overwritten.
     */
    public final MutableStateFlow stateFlow;

    public BillingRepository(
        AdType startAdType,
        BillingGateway client,
        PurchaseStore purchaseStore,
        ProductStore productStore,
        Function1 listener
    ) {
        this.client = client;
        this.purchaseStore = purchaseStore;
        this.productStore = productStore;
        this.listener = listener;
        this.connecting = new AtomicBoolean(false);
        this.initialized = new AtomicBoolean(false);

        // The initial purchase state follows the starting ad type: AdFree starts as Owned, any
        // other type as NotOwned, and the third argument starts false.
        this.stateFlow = StateFlowKt.MutableStateFlow(new AdRequestState(
            startAdType,
            startAdType == AdType.AdFree ? OwnedState.INSTANCE : NotOwnedState.INSTANCE,
            false
        ));

        this.state = FlowKt.asStateFlow(stateFlow);

        // Registers a function reference to this repository's onPurchasesUpdated as the gateway's
        // purchase listener, so purchase updates from the gateway are routed back here.
        client.purchasesListener = new PurchasesUpdatedReference(2, this, BillingRepository.class, "onPurchasesUpdated",
                "onPurchasesUpdated(Lcom/exampledev/recorder/billing/BillingGatewayResponse;Ljava/util/List;)V", 0);
    }

    /**
     * Chooses a fallback purchase state when billing cannot answer: AdFree always yields Owned;
     * otherwise an Error or Pending state is kept and anything else becomes Unavailable. For
     * example, AdSupported with NotOwned becomes Unavailable, while AdSupported with Pending stays
     * Pending.
     */
    public static AdRequestState resolveState(AdRequestState state) {
        PurchaseState newBillingState = state.adType == AdType.AdFree
            ? OwnedState.INSTANCE
            : (state.purchaseState instanceof ErrorState || Intrinsics.areEqual(state.purchaseState, PendingState.INSTANCE))
                ? state.purchaseState
                : UnavailableState.INSTANCE;

        return AdRequestState.copy(state, newBillingState, false, 1);
    }

    public final void connect() {
        PlayBillingConnection billing = this.client.billingClient;
        // A ready client needs no connection, so both queries run at once and the method returns.
        if (billing.isReady()) {
            queryProductDetails(null);
            queryPurchases();
            return;
        }

        // If a connection attempt is already running, this call does nothing; the success and
        // disconnect handlers receive the outcome of the running attempt.
        boolean canConnect = this.connecting.compareAndSet(false, true);
        if (canConnect) {
            SuccessHandler successRunnable = new SuccessHandler(0, this);
            DisconnectHandler disconnectRunnable = new DisconnectHandler(this);
            ConnectionListener connectionListener = new ConnectionListener(successRunnable, disconnectRunnable);
            billing.startConnection(connectionListener);
        }
    }

    public final void processPurchases(List purchases) {
        // Reduces each purchase record to its product list and state, which is all that the
        // ownership decision below reads.
        List snapshots = new ArrayList(CollectionsKt.collectionSizeOrDefault(purchases, 10));
        for (PurchaseRecord element : (List<PurchaseRecord>) purchases) {
            BillingPurchaseSnapshot summary = new BillingPurchaseSnapshot(element.products, element.state);
            snapshots.add(summary);
        }

        // Only purchases whose product list contains "recorder_adfree" count toward ad-free
        // ownership; purchases of other products are ignored.
        List adFreeSnapshots = new ArrayList();
        for (Object snapshot : snapshots) {
            if (((BillingPurchaseSnapshot) snapshot).products.contains("recorder_adfree")) {
                adFreeSnapshots.add(snapshot);
            }
        }

        // A purchased ad-free product wins over a pending one
        OwnershipStatus reportStatus = OwnershipStatus.NotOwned;
        // Example: if one matching purchase is Pending and another is Purchased, this loop finds
        // the Purchased one, and the Pending loop below never runs.
        for (Object snapshot : adFreeSnapshots) {
            if (((BillingPurchaseSnapshot) snapshot).state == PurchaseStatus.Purchased) {
                reportStatus = OwnershipStatus.Purchased;
                break;
            }
        }
        if (reportStatus == OwnershipStatus.NotOwned) {
            for (Object snapshot : adFreeSnapshots) {
                if (((BillingPurchaseSnapshot) snapshot).state == PurchaseStatus.Pending) {
                    reportStatus = OwnershipStatus.Pending;
                    break;
                }
            }
        }

        MutableStateFlow mutableStateFlow = this.stateFlow;
        PurchaseStore store = this.purchaseStore;
        int ordinal = reportStatus.ordinal();
        // The branch is chosen by ordinal: 0 stores ad-free true and switches to AdFree/Owned, 1
        // switches to AdSupported/Pending, 2 switches to AdSupported and keeps an Error state or
        // uses NotOwned, and any other ordinal throws.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    store.setAdFree(Boolean.FALSE);
                    while (true) {
                        Object current = mutableStateFlow.getValue();
                        AdRequestState state = (AdRequestState) current;
                        PurchaseState nextState = state.purchaseState instanceof ErrorState
                            ? state.purchaseState
                            : NotOwnedState.INSTANCE;

                        if (mutableStateFlow.compareAndSet(current, new AdRequestState(AdType.AdSupported, nextState, false))) {
                            break;
                        }
                    }

                    // After losing ownership, product details are queried again, with no
                    // completion callback.
                    queryProductDetails(null);
                    return;
                }
            } else {
                // A pending purchase does not grant ad-free yet, so the stored flag stays false.
                store.setAdFree(Boolean.FALSE);
                while (true) {
                    Object instance = mutableStateFlow.getValue();
                    PurchaseState value = PendingState.INSTANCE;

                    if (mutableStateFlow.compareAndSet(instance, new AdRequestState(AdType.AdSupported, value, false))) {
                        break;
                    }
                }
            }
        } else {
            store.setAdFree(Boolean.TRUE);
            while (true) {
                Object object = mutableStateFlow.getValue();

                if (mutableStateFlow.compareAndSet(object, new AdRequestState(AdType.AdFree, OwnedState.INSTANCE, false))) {
                    break;
                }
            }

            // Each FilteringSequence built with true keeps the purchases its predicate accepts,
            // and the last one, built with false, drops the purchases PurchaseCondition accepts;
            // this is done lazily, as the iterator advances.
            Sequence purchaseSequence = CollectionsKt.asSequence(purchases);
            SwitchingPredicate purchaseEnd = new SwitchingPredicate(1);
            FilteringSequence completedFilter = new FilteringSequence(purchaseSequence, true, purchaseEnd);
            PurchaseMatcher purchaseEnd2 = new PurchaseMatcher();
            FilteringSequence canceledFilter = new FilteringSequence(completedFilter, true, purchaseEnd2);
            FilteringSequence remainingFilter = new FilteringSequence(canceledFilter, false, PurchaseCondition.INSTANCE);

            Iterator purchaseIterator = remainingFilter.iterator();

            // Each surviving purchase is acknowledged by its token, and every request gets its own
            // result handler bound to this repository.
            while (purchaseIterator.hasNext()) {
                Object current = purchaseIterator.next();
                PurchaseRecord purchase = (PurchaseRecord) current;

                String purchaseToken = purchase.purchaseToken;
                AcknowledgeResultHandler listener = new AcknowledgeResultHandler(this);
                PlayBillingConnection billing = this.client.billingClient;
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();

                AcknowledgeListener callback = new AcknowledgeListener(listener);
                billing.acknowledgePurchase(params, callback);
            }
        }
    }

    public final void queryProductDetails(final CompletionCallback callback) {

        PlayBillingConnection billing = this.client.billingClient;

        // Without a ready client, the state falls back through resolveState, and the callback, if
        // given, is completed with null so the caller is not left waiting.
        if (!billing.isReady()) {
            while (true) {
                MutableStateFlow stateFlow = this.stateFlow;
                Object object = stateFlow.getValue();
                AdRequestState state = (AdRequestState) object;
                if (stateFlow.compareAndSet(object, resolveState(state))) {
                    if (callback != null) {
                        CompletionCallback finalCallback = callback;
                        finalCallback.onComplete(null);
                    }
                    return;
                }
            }
        }

        // The handler receives either the billing response or the failure below and completes the
        // optional callback.
        final ProductDetailsResponseHandler lambda = new ProductDetailsResponseHandler(this, callback);
        // If the client stops being ready after the first check, BillingFailure is passed to the
        // handler directly instead of a query being sent.
        if (!billing.isReady()) {
            BillingFailure status = BillingFailure.INSTANCE;
            lambda.onResult(status);
        } else {

            ProductQuery query = new ProductQuery();
            List products = CollectionsKt.listOf(query);

            ProductQueryBuilder builder = new ProductQueryBuilder();

            // products holds exactly one ProductQuery, and each item adds "inapp" to the type set;
            // the early returns only warn and never call the handler.
            if (products.isEmpty()) {
                ErrorLog.warn("Product list cannot be empty.");
                return;
            }

            HashSet productTypes = new HashSet();
            Iterator iterator = products.iterator();

            while (iterator.hasNext()) {
                ProductQuery item = (ProductQuery) iterator.next();
                item.getClass();
                productTypes.add("inapp");
            }

            if (productTypes.size() > 1) {
                ErrorLog.warn("All products should be of the same product type.");
                return;
            }

            // The list is copied into the builder before the params object is built from it.
            builder.productList = CollectionsKt.toList(products);
            if (builder.productList != null) {
                ProductQueryParams params = new ProductQueryParams(builder);

                ProductDetailsResponseListener listener = lambda;
                billing.queryProductDetails(params, listener);
                return;
            }

            ErrorLog.warn("Product list must be set to a non empty list.");
        }
    }

    public final void queryPurchases() {
        BillingGateway gateway = this.client;
        PlayBillingConnection billing = gateway.billingClient;

        // Same fallback as queryProductDetails when not ready, but with no callback to complete.
        if (!billing.isReady()) {
            while (true) {
                MutableStateFlow stateFlow = this.stateFlow;
                Object value = stateFlow.getValue();
                AdRequestState state = (AdRequestState) value;
                if (stateFlow.compareAndSet(value, resolveState(state))) {
                    return;
                }
            }
        } else {
            ResultHandler callback = new ResultHandler(0, this);
            if (!billing.isReady()) {
                BillingFailure response = BillingFailure.INSTANCE;
                callback.onResult(response);
            } else {
                // runAsync runs QueryTask with a 30000 ms (30 s) limit, and TimeoutTask is passed
                // for the case where that limit runs out.
                ProductDetailsHandler task = new ProductDetailsHandler(callback, gateway);
                // No task was started: report the timeout result with an empty list
                if (PlayBillingConnection.runAsync(new QueryTask(billing, task), 30000L, new TimeoutTask(billing, task),
                        billing.handler(), billing.executor()) == null) {
                    BillingResult timeoutStatus = billing.timeoutResult();

                    billing.logResponse(25, 9, timeoutStatus);
                    task.dispatchProductDetails(timeoutStatus, CollectionsKt.emptyList());
                    return;
                }
            }
        }
    }
}
