/*
 * Lets the host collect a show action for the popup; collection is not expected to return.
 */
package unnamed

class PopupShowCoroutine(val host: PopupHost, val popup: PopupState) : SuspendLambda(2) {
    override suspend fun invoke(scope: CoroutineScope) {
        val action = PopupShowAction(popup)
        host.collect(action, this)
        PopupUtils.unreachable()
    }
}
