package executors

/** Runs a task function on an executor. */
class ExecutorTask(private val task: () -> Unit) : Runnable {
    override fun run() = task()
}
