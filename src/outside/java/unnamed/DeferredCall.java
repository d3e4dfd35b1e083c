/*
 * A Runnable that captures a presenter, request and callback so that Presenter.I can be called
 * with them later, on whichever thread runs it.
 */
package unnamed;

public final class DeferredCall implements Runnable {
  public final Presenter owner;
  public final Request request;
  public final Callback callback;

  public DeferredCall(Presenter presenter, Request request, Callback callback) {
    this.owner = presenter;
    this.request = request;
    this.callback = callback;
  }

  @Override
  public final void run() {
    Request request = this.request;
    Callback callback = this.callback;
    Presenter.I(this.owner, request, callback);
  }
}
