package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the result of launching a purchase: a purchase screen that did not open is logged.
 */
public final class BillingResultSink implements Function1<BillingResult, Unit> {
    @Override
    public Unit invoke(BillingResult result) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            ErrorLog.warn("The purchase could not start: " + result);
        }
        return Unit.INSTANCE;
    }
}
