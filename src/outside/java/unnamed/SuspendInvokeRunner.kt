/*
 * Suspending click handler that passes each ClickEvent to the source's process.
 */
package unnamed

class SuspendInvokeRunner(val source: ActionSource) : suspend (ClickEvent) -> Unit {

    override suspend fun invoke(event: ClickEvent) {
        source.process(event)
    }
}
