package unnamed

class DelegatingCoroutine(val delegate: Transform) : SuspendLambda(2) {
    override suspend fun invoke(scope: CoroutineScope) {
        // The delegate receives this coroutine itself as its continuation.
        delegate.invoke(this)
    }
}
