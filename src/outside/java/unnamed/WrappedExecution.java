/*
 * Runnable that, when run, submits the task, wrapped in a CallbackRunnable with the completion
 * callback, to the holder's executor; the executor field is read at run time, not at construction.
 */
package unnamed;

public final class WrappedExecution implements Runnable {
    public final SerialExecutorHolder dispatcher;
    public final Runnable task;
    public final CompletionCallback callback;

    public WrappedExecution(SerialExecutorHolder dispatcher, Runnable task, CompletionCallback callback) {
        this.dispatcher = dispatcher;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        dispatcher.executor.execute(new CallbackRunnable(task, callback));
    }
}
