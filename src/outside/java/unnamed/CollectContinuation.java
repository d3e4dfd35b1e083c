/*
 * Continuation object for the suspending awaitFlow call. It stores the resume value and its state
 * label, so the owner's state machine can continue where it left off.
 */
package unnamed;

public final class CollectContinuation extends ContinuationBase {
  public final CoroutineScopeHolder2 owner;
  public Object result;
  public int stateLabel;
  public k59 flow;

  public CollectContinuation(CoroutineScopeHolder2 owner, CompletionContinuation completionContinuation) {
    super(completionContinuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit follows the Kotlin convention of marking a resumed call, so awaitFlow
    // continues from stateLabel rather than starting fresh.
    this.stateLabel |= Integer.MIN_VALUE;
    return this.owner.awaitFlow(0L, null, this);
  }
}
