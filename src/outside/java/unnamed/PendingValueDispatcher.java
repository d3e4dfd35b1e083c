/*
 * Swaps target.f for bt5.k while holding target.a, then hands the taken value to target.d outside
 * that lock.
 */
package unnamed;

public final class PendingValueDispatcher implements Runnable {
    public final bt5 target;

    public PendingValueDispatcher(bt5 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Object pending;
        synchronized (this.target.a) {
            pending = this.target.f;
            this.target.f = bt5.k;
        }
        this.target.d(pending);
    }
}
