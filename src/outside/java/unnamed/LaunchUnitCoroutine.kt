/*
 * Runs a LaunchBodyCoroutine inside coroutineScope and passes it the LaunchScope received through
 * create, together with scope, action and state. invoke always gives back COROUTINE_SUSPENDED,
 * whatever invokeSuspend returned. A normal return from coroutineScope ends in
 * NothingValueErrors.raise rather than a result.
 */
package unnamed

import kotlin.coroutines.Continuation

class LaunchUnitCoroutine(
    val scope: Transform,
    val action: LaunchTarget,
    val state: LaunchState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    /**
     * Despite its name, this holds the LaunchScope passed to create, which is read once when the
     * body is built.
     */
    var viewModel: Any? = null

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val launched = LaunchUnitCoroutine(scope, action, state, completion)
        launched.viewModel = value
        return launched
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val launchScope = p1 as LaunchScope?
        (create(p2 as Continuation<Any?>?, launchScope) as LaunchUnitCoroutine).invokeSuspend(Unit)
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                CoroutineUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(obj)
        } else {
            ResultUtils.throwOnFailure(obj)
            val launchScope = this.viewModel as LaunchScope?
            val body = LaunchBodyCoroutine(launchScope, this.scope, this.action, this.state, null)
            this.label = 1
            val completed = CoroutineScopes.coroutineScope(body, this)
            val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
            if (completed === coroutineSingletons) {
                return coroutineSingletons
            }
        }
        // Reached both on a resume at label 1 and when coroutineScope returns without suspending.
        NothingValueErrors.raise()
        return null
    }
}
