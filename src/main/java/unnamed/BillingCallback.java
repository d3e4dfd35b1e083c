package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when a purchase flow ends: its listener is taken off the billing gateway.
 */
public final class BillingCallback implements Function0<Unit> {
    public final BillingRepository controller;
    public final BillingPurchaseFlow purchaseFlow;

    public BillingCallback(BillingRepository controller, BillingPurchaseFlow purchaseFlow) {
        this.controller = controller;
        this.purchaseFlow = purchaseFlow;
    }

    @Override
    public Unit invoke() {
        BillingGateway client = controller.client;
        if (client.flowListener == purchaseFlow) {
            client.flowListener = null;
        }
        return Unit.INSTANCE;
    }
}
