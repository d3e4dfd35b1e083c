package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A SuspendBlock whose body is an ordinary suspending function of the scope (the screens' lost
 * effects): each run is a copy that calls run once and completes when it returns.
 */
abstract class SuspendEffect(continuation: Continuation<*>?) : SuspendBlock(2, continuation) {
    abstract suspend fun run(scope: CoroutineScope)

    override fun create(continuation: Continuation<*>?, value: Any?): Continuation<*> = Run(this, value as CoroutineScope, continuation)

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(continuation as Continuation<*>?, scope) as Run).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? = error("An effect runs through its copies")

    private class Run(val effect: SuspendEffect, val scope: CoroutineScope, completion: Continuation<*>?) : SuspendEffect(completion) {
        var started = false

        override suspend fun run(scope: CoroutineScope) = effect.run(scope)

        @Suppress("UNCHECKED_CAST")
        public override fun invokeSuspend(result: Result<Any?>): Any? {
            result.getOrThrow()
            if (started) return Unit
            started = true
            val body: suspend () -> Unit = { effect.run(scope) }
            return body.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
        }
    }
}
