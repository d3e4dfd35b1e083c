/*
 * Completion node linking two jobs: cancelling through it hands the cause to the node's own job,
 * and invoking it tells the stored job that the node's job was cancelled.
 */
package unnamed;

public final class ChildJobHandle
extends CompletionNode
implements JobHandle {
    public final BaseJob parentJob;

    public ChildJobHandle(BaseJob parentJob) {
        this.parentJob = parentJob;
    }

    @Override
    public final boolean cancelWith(Throwable throwable) {
        return this.getJob().childCancelled(throwable);
    }

    @Override
    public final boolean isCancellable() {
        // Always reports true.
        return true;
    }

    @Override
    public final void invoke(Throwable throwable) {
        this.parentJob.parentCancelled(this.getJob());
    }
}
