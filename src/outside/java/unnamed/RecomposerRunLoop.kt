package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job

/**
 * Runner body: claims the recomposer, observes snapshot applies, joins the running set, runs the
 * body, then undoes all of it on success or failure.
 */
internal class RecomposerRunLoop(
    private val recomposer: RecomposeScheduler,
    private val state: RunnerBlock,
    private val effectContext: FrameClockContext,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var handle: ObserverHandle? = null
    private var label = 0
    private var value: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(p2 as Continuation<Any?>, scope) as RecomposerRunLoop).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val loop = RecomposerRunLoop(recomposer, state, effectContext, completion)
        loop.value = value
        return loop
    }

    /**
     * Label 0 is first entry; label 1 resumes after the body suspended.
     */
    override fun invokeSuspend(`$result`: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        val job: Job
        val handle: ObserverHandle
        var failure: Throwable? = null
        if (label == 0) {
            Results.throwOnFailure(`$result`)
            job = (value as CoroutineScope).coroutineContext.job
            val recomposer = this.recomposer
            // Under stateLock, a stored close cause is rethrown, a state at or below ShuttingDown
            // is refused, and only one runner job is allowed.
            synchronized(recomposer.stateLock) {
                val closeCause = recomposer.closeCause
                if (closeCause != null) {
                    throw closeCause
                }
                if ((recomposer.stateFlow.value as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                    throw IllegalStateException("Recomposer shut down")
                }
                if (recomposer.runnerJob != null) {
                    throw IllegalStateException("Recomposer already running")
                }
                recomposer.runnerJob = job
                if (recomposer.pendingWork() != null) {
                    RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
                }
            }
            val observer = SnapshotApplyObserver(this.recomposer)
            Snapshots.advanceGlobal(Snapshots.noOpAction)
            synchronized(Snapshots.lock) {
                // The observer list is replaced, not mutated, under Snapshots.lock.
                Snapshots.applyObservers = Snapshots.applyObservers + observer
            }
            handle = ObserverHandle(observer)
            val info = this.recomposer.recomposerInfo
            // append the info to the shared linked set of running recomposers
            var current: OrderedSet
            var updated: OrderedSet
            // Lock-free append. When info is already present, updated equals current and the loop
            // ends without a CAS; otherwise it retries until no other thread swapped the set.
            do {
                val running = RecomposeScheduler.runningRecomposers
                current = running.value as OrderedSet
                val end = EndMarker
                val map = current.map
                if (map.containsKey(info)) {
                    updated = current
                } else if (current.isEmpty()) {
                    // In an empty set, info is both first and last, with end markers on both
                    // sides.
                    updated = OrderedSet(info, info, map.put(info, Links(end, end)))
                } else {
                    val last = current.last
                    val links = map.get(last) as Links
                    // The old last's next link becomes info, and info's previous link is the old
                    // last.
                    updated = OrderedSet(
                        current.first,
                        info,
                        map.put(last, Links(links.previous, info)).put(info, Links(last, end))
                    )
                }
            } while (current !== updated && !running.compareAndSet(current, updated))
            var outcome: Any? = null
            try {
                val scheduler = this.recomposer
                val compositions = synchronized(scheduler.stateLock) {
                    scheduler.knownCompositions()
                }
                val size = compositions.size
                // Every scope entry of each known composition is invalidated before the body
                // starts.
                for (i in 0 until size) {
                    for (slot in (compositions[i] as CompositionNode).slotTable.slots) {
                        val scope = if (slot is ScopeEntry) slot else null
                        if (scope != null) {
                            val composition = scope.composition
                            composition?.invalidate(scope, null)
                        }
                    }
                }
                val body = RunnerBody(this.state, effectContext, null, 0)
                // Job, handle and label are stored because locals do not survive suspension; label
                // 1 reads them back.
                value = job
                this.handle = handle
                this.label = 1
                outcome = ScopeBuilders.coroutineScope(body, this)
            } catch (e: Throwable) {
                failure = e
            }
            // A failure falls through to cleanup instead of throwing here.
            if (failure == null && outcome === suspended) {
                return suspended
            }
        } else {
            if (label != 1) {
                Logger.log("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            handle = this.handle!!
            job = value as Job
            try {
                Results.throwOnFailure(`$result`)
            } catch (e: Throwable) {
                failure = e
            }
        }
        // Cleanup runs on both normal and failed ends. runnerJob is cleared only if it is still
        // this job.
        handle.dispose()
        val recomposer = this.recomposer
        synchronized(recomposer.stateLock) {
            if (recomposer.runnerJob === job) {
                recomposer.runnerJob = null
            }
            if (recomposer.pendingWork() != null) {
                RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
            }
        }
        RunningRecomposers.remove(this.recomposer.recomposerInfo)
        if (failure != null) {
            // The failure is rethrown only after cleanup.
            throw failure
        }
        return Unit
    }
}
