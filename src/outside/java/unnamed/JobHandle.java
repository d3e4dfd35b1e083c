/*
 * A releasable job handle that exposes its parent job and can be cancelled with a cause, reporting
 * the outcome as a boolean.
 */
package unnamed;

public interface JobHandle extends Releasable {
    public CoroutineJob getParent();

    public boolean cancelWith(Throwable cause);
}
