/*
 * Waits for readiness, then passes the pending title and span, if any, to the session.
 */
package unnamed

internal fun pendingTaskRunner(state: TextSession): suspend (Position) -> Unit = {
    state.awaitReady()
    val pending = state.current()

    if (pending != null) {
        val (title, span) = pending
        state.session?.onTextChanged(title, span)
    }
}
