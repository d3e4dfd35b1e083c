/*
 * Runs a SerialDispatcher's tasks one after another on a single worker. Exceptions thrown by a
 * task are passed to the uncaught-exception handler so the loop goes on. The next task comes from
 * the owner, and the worker stops when none is left.
 */
package unnamed;

public final class QueueWorker implements Runnable {
    public Runnable task;

    public final SerialDispatcher owner;

    public QueueWorker(SerialDispatcher owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        int processed = 0;

        try {
            while (true) {
                try {
                    // A failing task must not stop the queue, so its exception is handled here and
                    // the next task still runs.
                    this.task.run();
                } catch (Throwable ex) {
                    UncaughtHandling.handleException(EmptyContext.INSTANCE, ex);
                }

                Runnable task = this.owner.nextTask();
                if (task == null) {
                    return;
                }

                this.task = task;
                ++processed;
                // After 16 tasks hand the worker back to the dispatcher so other work can run
                if (processed >= 16) {
                    SerialDispatcher dispatcher = this.owner;
                    if (DispatchSupport.isDispatchNeeded(dispatcher.dispatcher, dispatcher)) {
                        dispatcher = this.owner;
                        DispatchSupport.safeDispatch(dispatcher.dispatcher, dispatcher, this);
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            SerialDispatcher dispatcher = this.owner;
            synchronized (dispatcher.lock) {
                SerialDispatcher.runningWorkers.decrementAndGet(dispatcher);
            }
            throw e;
        }
    }
}
