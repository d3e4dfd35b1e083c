/*
 * Takes drag signals from owner.channel while the scope stays active and turns them into calls on
 * owner. A DragStartSignal triggers processDragStart and then owner.drag with a DragLoopCoroutine
 * that shares the same SignalRef. After the drag, the signal held in that ref chooses between
 * processDragStop and processDragCancel. A CancellationException during the drag or the
 * stop/cancel handling is answered with processDragCancel, and then receiving starts again. The
 * step variable lets each label resume at the right point.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

class ProcessResultCoroutine(val owner: DragListenerNode, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The SignalRef in use at the current suspension: the received ref while receiving, the start
     * ref during processDragStart and the drag, and null during stop and cancel handling.
     */
    var current: SignalRef? = null
    /**
     * Set together with current only while receiving, so label 1 can restore receivedRef; it is
     * cleared before processDragStart.
     */
    var previous: SignalRef? = null
    /**
     * 1 receive, 2 processDragStart, 3 drag, 4 processDragStop, 5 processDragCancel after a cancel
     * signal, 6 processDragCancel after a CancellationException.
     */
    var label: Int = 0
    /**
     * Starts as the scope given to create and is rewritten with the scope in use before every
     * suspension, so each resume can restore it.
     */
    var result: Any? = null

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val processCoroutine = ProcessResultCoroutine(owner, completion)
        processCoroutine.result = value
        return processCoroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<Any?>?, scope) as ProcessResultCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val label = this.label
        val owner = this.owner
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        var outcome: Any? = obj
        var resumedScope: CoroutineScope? = null
        var activeScope: CoroutineScope? = null
        var dragRef: SignalRef? = null
        var dragScope: CoroutineScope? = null
        var receivedRef: SignalRef? = null
        var startRef: SignalRef? = null
        // step 0: back to the loop, 1: after the drag, 2: drag failed, 3: loop top,
        // 4: signal received, 5: start the drag, 6: cancel the drag
        var step: Int
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(outcome)
                activeScope = this.result as CoroutineScope?
                step = 3
            }

            // Restores both refs saved before receive; at step 4 the received value in outcome
            // becomes the signal.
            1 -> {
                receivedRef = this.previous
                startRef = this.current
                activeScope = this.result as CoroutineScope?
                ResultUtils.throwOnFailure(outcome)
                step = 4
            }

            2 -> {
                dragRef = this.current
                dragScope = this.result as CoroutineScope?
                ResultUtils.throwOnFailure(outcome)
                step = 5
            }

            // A CancellationException from the drag goes to the cancel path through step 2 instead
            // of propagating; any other failure still propagates.
            3 -> {
                dragRef = this.current
                dragScope = this.result as CoroutineScope?
                step = try {
                    ResultUtils.throwOnFailure(outcome)
                    1
                } catch (e: CancellationException) {
                    2
                }
            }

            // A cancellation while stop or cancel handling was suspended is answered with one more
            // processDragCancel at step 6.
            4, 5 -> {
                resumedScope = this.result as CoroutineScope?
                step = try {
                    ResultUtils.throwOnFailure(outcome)
                    0
                } catch (e: CancellationException) {
                    6
                }
            }

            6 -> {
                resumedScope = this.result as CoroutineScope?
                ResultUtils.throwOnFailure(outcome)
                step = 0
            }

            else -> {
                CoroutineUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            var signal: DragSignal? = null
            when (step) {
                // Moves the scope restored on resume into activeScope before the loop top checks
                // it again.
                0 -> {
                    activeScope = resumedScope
                    step = 3
                    continue
                }

                1 -> {
                    activeScope = dragScope
                    try {
                        // A stop or cancel signal held in dragRef after the drag selects the
                        // matching owner call; any other value just returns to receiving.
                        val finished = dragRef!!.element
                        if (finished is DragStopSignal) {
                            this.result = activeScope
                            this.current = null
                            this.label = 4
                            if (owner.processDragStop(finished, this) === coroutineSingletons) {
                                return coroutineSingletons
                            }
                            step = 3
                            continue
                        }
                        if (finished is DragCancelSignal) {
                            this.result = activeScope
                            this.current = null
                            this.label = 5
                            if (owner.processDragCancel(this) === coroutineSingletons) {
                                return coroutineSingletons
                            }
                            step = 3
                            continue
                        }
                        step = 3
                        continue
                    } catch (e: CancellationException) {
                        resumedScope = activeScope
                        step = 6
                        continue
                    }
                }

                2 -> {
                    resumedScope = dragScope
                    step = 6
                    continue
                }

                3 -> {
                    // The only normal exit: once activeScope is no longer active, the coroutine
                    // finishes with Unit.
                    if (!CoroutineScopes.isActive(activeScope)) {
                        return Unit
                    }
                    // A new ref on each round, so a signal from an earlier round is never read
                    // again.
                    receivedRef = SignalRef()
                    val channel = owner.channel
                    if (channel != null) {
                        this.result = activeScope
                        this.current = receivedRef
                        // Both fields point to the same ref here; label 1 restores them as
                        // receivedRef and startRef.
                        this.previous = receivedRef
                        this.label = 1
                        outcome = channel.receive(this)
                        if (outcome === coroutineSingletons) {
                            return coroutineSingletons
                        }
                        startRef = receivedRef
                        step = 4
                        continue
                    }
                    // With no channel nothing is received, so the empty ref fails the start check
                    // below and the loop returns to the top.
                    startRef = receivedRef
                    signal = null
                }

                // The value from the channel, which arrives either directly from receive or as obj
                // on resume.
                4 -> signal = outcome as DragSignal?

                5 -> {
                    try {
                        val dragLoop = DragLoopCoroutine(dragRef, owner, null)
                        this.result = dragScope
                        this.current = dragRef
                        this.label = 3
                        if (owner.drag(dragLoop, this) === coroutineSingletons) {
                            return coroutineSingletons
                        }
                        step = 1
                    } catch (e: CancellationException) {
                        step = 2
                    }
                    continue
                }

                else -> {
                    this.result = resumedScope
                    this.current = null
                    this.label = 6
                    if (owner.processDragCancel(this) === coroutineSingletons) {
                        return coroutineSingletons
                    }
                    step = 0
                    continue
                }
            }
            // Stores the signal and reads it back through startRef, which is the same ref at this
            // point.
            receivedRef!!.element = signal
            val started = startRef!!.element
            // Only a DragStartSignal begins a drag; any other signal, or null, is dropped and the
            // loop receives again.
            if (started !is DragStartSignal) {
                step = 3
                continue
            }
            this.result = activeScope
            this.current = startRef
            this.previous = null
            this.label = 2
            if (owner.processDragStart(started, this) === coroutineSingletons) {
                return coroutineSingletons
            }
            // After processDragStart, the same ref and scope are carried into the drag at step 5.
            dragRef = startRef
            dragScope = activeScope
            step = 5
        }
    }
}
