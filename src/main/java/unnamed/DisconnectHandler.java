package unnamed;

/**
 * Runs when the billing service disconnects: a later connect() may start a new connection, and
 * the state is resolved as for a client that is not ready.
 */
public final class DisconnectHandler implements Runnable {
    public final BillingRepository repository;

    public DisconnectHandler(BillingRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        repository.connecting.set(false);
        repository.queryPurchases();
    }
}
