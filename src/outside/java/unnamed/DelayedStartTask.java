/*
 * Runnable that starts the stored request on the host's activity scope. Each run builds fresh
 * scope options from a new factory and passes the fixed arguments unchanged.
 */
package unnamed;

public final class DelayedStartTask implements Runnable {
    public final ActivityHost host;
    public final StartRequest request;

    public DelayedStartTask(ActivityHost host, StartRequest request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public final void run() {
        ActivityScope activityScope = this.host.scope;
        ScopeOptions scopeOptions = ActivityScope.create(new ScopeOptionsFactory());
        activityScope.start(this.request, Integer.MIN_VALUE, 3, scopeOptions);
    }
}
