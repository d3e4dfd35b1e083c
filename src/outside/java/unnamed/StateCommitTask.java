/*
 * Runnable that hands a finished ViewState to the host's controller. It stores the state as
 * pending and then posts a state-changed event with code 25.
 */
package unnamed;

public final class StateCommitTask implements Runnable {
  public final ViewHostHolder owner;
  public final ViewState result;

  public StateCommitTask(ViewHostHolder owner, ViewState result) {
    this.owner = owner;
    this.result = result;
  }

  @Override
  public final void run() {
    ViewHost viewHost = owner.host;
    String str = Strings.text;
    Controller controller = viewHost.controller;
    ViewState viewState = this.result;
    // The state is stored before the event is posted, so anything reading pendingState after event
    // 25 arrives finds this value.
    controller.pendingState = viewState;
    controller.messages.post(25, new StateChangedEvent(viewState));
  }
}
