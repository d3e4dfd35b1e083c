package unnamed;

import java.util.List;

/**
 * A billing query that succeeded, with its result list.
 */
public final class BillingSuccess {
    public final List value;

    public BillingSuccess(List value) {
        this.value = value;
    }
}
