/*
 * In a restricted gesture scope, waits for the first event of the initial phase, then passes it
 * with both sources, sink, writer and filter to StateSyncer.
 */
package unnamed

class StateSyncCoroutine(val leftSource: PrimarySource, val rightSource: SecondarySource, val sink: EventSink, val writer: EventWriter, val filter: EventFilter) : RestrictedSuspendLambda(2) {

    override suspend fun invoke(scope: GestureScope) {
        val first = StateLoader.awaitFirstEvent(scope, false, LifecyclePhase.Initial)
        StateSyncer.process(
            scope,
            first,
            leftSource,
            rightSource,
            sink,
            writer,
            filter
        )
    }
}
