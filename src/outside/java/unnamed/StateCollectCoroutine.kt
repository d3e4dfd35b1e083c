package unnamed

/**
 * Передаёт этот [T9ViewModel] и [flow] в [StateLoader.collect]
 * и возвращает его результат.
 */
suspend fun T9ViewModel.stateCollectCoroutine(flow: LifecyclePhase): Any? {
    // The result is returned unchanged, including null.
    return StateLoader.collect(this, flow)
}
