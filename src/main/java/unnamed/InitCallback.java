package unnamed;

/**
 * Told by the ads SDK when its initialization, started by ConsentManager, has ended: the manager
 * then counts the SDK as initialized.
 */
public final class InitCallback {
    public final ConsentManager manager;

    public InitCallback(ConsentManager manager) {
        this.manager = manager;
    }

    public final void onResult(Object status) {
        manager.initialized.set(true);
    }
}
