package executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The app's background executors: io runs database and file work off the main thread, in order. */
object AppExecutors {
    @JvmField
    val io: Executor = Executors.newSingleThreadExecutor()
}
