/*
 * Runs the delegate after checking the host is non-null; a null host throws NullPointerException
 * and the delegate never runs.
 */
package unnamed;

public final class GuardedRunnable implements Runnable {

  public final ActivityHost owner;
  public final Runnable delegate;

    public GuardedRunnable(ActivityHost owner, StartRequest request, Runnable delegate) {
        super();
        this.owner = owner;
        this.delegate = delegate;
    }

  @Override
  public final void run() {
      ActivityHost host = this.owner;
      host.getClass();
      delegate.run();
  }
}
