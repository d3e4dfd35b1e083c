/*
 * Base for a coroutine that is both a job and the completion continuation of its own body. The
 * constructor links it under the job found in the given context and builds its own context with
 * itself added. startCoroutine launches the body in one of four ways; any value or failure that
 * later arrives through resumeWith becomes the job's completion, and onCompletionInternal passes
 * that result to one of two overridable hooks.
 */
package unnamed;

import kotlinx.coroutines.CompletionHandlerException;
import kotlinx.coroutines.DispatchException;

public abstract class AbstractCoroutine
extends BaseJob
implements Continuation, CoroutineScopeRef {

    public final CoroutineContextRef context;

    /**
     * The parent is the Job stored under JobKey in the incoming context; the new context adds this
     * coroutine, so code reading the job from it finds this object.
     */
    public AbstractCoroutine(CoroutineContextRef coroutineContextRef, boolean active) {
        super(active);
        this.attachParent((Job) coroutineContextRef.get(JobKey.INSTANCE));
        this.context = coroutineContextRef.plus(this);
    }

    @Override
    public final CoroutineContextRef getContext() {
        return this.context;
    }

    @Override
    public final CoroutineContextRef getCompletionContext() {
        return this.context;
    }

    @Override
    public final void onCompletionInternal(Object object) {
        // A failed completion goes to handleOnCompletionException with its handled flag, read as a
        // volatile int where 1 means true; any other result goes to onCompletionInternalSuccess.
        if (object instanceof FailedCompletion) {
            FailedCompletion failedCompletion = (FailedCompletion)object;
            this.handleOnCompletionException(failedCompletion.cause, UnsafeAccess.UNSAFE.getIntVolatile((Object)failedCompletion, (long)FailedCompletion.HANDLED_OFFSET) == 1);
            return;
        }
        this.onCompletionInternalSuccess(object);
    }

    /**
     * Empty by default, as is the success hook; subclasses override them to react to the outcome.
     */
    public void handleOnCompletionException(Throwable cause, boolean handled) {
    }

    public void onCompletionInternalSuccess(Object object) {
    }

    @Override
    public final void resumeWith(Object object) {
        // A failure result is rewrapped as a FailedCompletion not yet marked handled before
        // completion is attempted.
        Throwable throwable = FailureUnwrap.exceptionOrNull(object);
        if (throwable != null) {
            object = new FailedCompletion(throwable, false);
        }
        // When makeCompletingOnce reports that children are still running, nothing more happens
        // here; otherwise the final state goes to afterCompletion.
        if ((object = this.makeCompletingOnce(object)) == JobSymbols.COMPLETING_WAITING_CHILDREN) return;

        afterCompletion(object);
    }

    @Override
    public final String nameString() {
        // For a subclass named Foo this yields "Foo was cancelled".
        return this.getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void handleCompletionError(CompletionHandlerException completionHandlerException) {
        ExceptionHandling.handleCoroutineException(this.context, completionHandlerException);
    }

    /**
     * The ordinal of startMode picks the launch path; receiver and this coroutine, as completion,
     * are the two arguments given to function2.
     */
    public final void startCoroutine(StartMode startMode, AbstractCoroutine receiver, Function2 function2) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (startMode.ordinal()) {
                case 0: {
                    try {
                        // Ordinal 0 creates the body's continuation, wraps it with the context's
                        // interceptor and resumes it cancellably with Unit; a failure completes
                        // this coroutine with the unwrapped cause and is then rethrown.
                        DispatchedResume.resumeCancellable(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(receiver, this, function2)), unit);
                        return;
                    }
                    catch (Throwable throwable) {
                        if (throwable instanceof DispatchException) {
                            throwable = ((DispatchException) throwable).e;
                        }
                        this.resumeWith(new Failure(throwable));
                        throw throwable;
                    }
                }
                case 1: {
                    // Ordinal 1 starts nothing here.
                    return;
                }
                case 2: {
                    // Ordinal 2: getClass throws NullPointerException for a null body before
                    // anything is created; the intercepted continuation is then resumed directly
                    // with Unit.
                    function2.getClass();
                    Continuation continuation = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(receiver, this, function2));
                    continuation.resumeWith(unit);
                    return;
                }
                case 3: {
                    Object object;
                    try {
                        // Ordinal 3 runs the body at once on the calling thread, with the
                        // context's thread state installed and restored in finally even if the
                        // body throws.
                        CoroutineContextRef coroutineContextRef = this.context;
                        Object object2 = ThreadContextKt.updateThreadState(coroutineContextRef, null);

                        try {
                            // Bodies that are not SuspendLambdaBase go through
                            // invokeWithCompletion; suspend lambdas are checked to take two
                            // arguments and invoked directly.
                            if (!(function2 instanceof SuspendLambdaBase)) {
                                object = CoroutineIntrinsics.invokeWithCompletion(function2, receiver, this);
                            }
                            else {
                                ArityChecks.checkArity(2, function2);
                                object = function2.invoke(receiver, this);
                            }
                        }
                        finally {
                            ThreadContextKt.restoreThreadState(coroutineContextRef, object2);
                        }
                    }
                    catch (Throwable throwable) {
                        // A failure, unwrapped from DispatchException when needed, completes this
                        // coroutine and is not rethrown on this path.
                        if (throwable instanceof DispatchException) {
                            throwable = ((DispatchException) throwable).e;
                        }
                        this.resumeWith(new Failure(throwable));
                        return;
                    }
                    // A suspended body leaves completion for later; an immediate result completes
                    // this coroutine now.
                    if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return;
                    this.resumeWith(object);
                    return;
                }
                default: {
                    // Any other ordinal calls Unreachable.fail.
                    Unreachable.fail();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable escaping the switch, checked or not, is rethrown as is through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
