/*
 * Runs ScopeRunner.runScoped with an OwnerTask built around the stored scope owner.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RunInScopeCoroutine(val scope: ScopeOwner) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        ScopeRunner.runScoped(OwnerTask(scope))
    }
}
