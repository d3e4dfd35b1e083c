package unnamed

// Forwards a value only when it differs from the previously forwarded one
class DistinctUntilChangedCollector(
    flow: DistinctFlow,
    val previousValue: ObjectRef<Any?>,
    val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val prev = previousValue.element
        // The marker means nothing was forwarded yet, so the first value always passes.
        if (prev === NullMarker.VALUE || prev != value) {
            previousValue.element = value
            collector.emit(value)
        }
    }
}
