/*
 * Follows one pointer for owner from its first down until no pointer is pressed. After
 * awaitFirstDown it stores that pointer's id and position. It then handles each Main-pass event:
 * it keeps the same id while that pointer is pressed, switches to the first pressed pointer when
 * it lifts, and sets pointerId to -1 once none is pressed. Label 1 marks the first-down wait and
 * label 2 each event wait.
 */
package unnamed

import java.util.ArrayList
import kotlin.coroutines.Continuation

class SelectItemCoroutine(
    val owner: PointerTracker,
    completion: Continuation<Any?>?
) : AbstractCoroutine2(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    /**
     * Holds the scope passed to create; it is written again before each suspension so a resume can
     * read it back.
     */
    var item: Any? = null

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val selectCoroutine = SelectItemCoroutine(owner, completion)
        selectCoroutine.item = value
        return selectCoroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScopeHolder2?
        return (create(p2 as Continuation<Any?>?, scope) as SelectItemCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        val owner = this.owner
        val oVar = CoroutineSingletons.COROUTINE_SUSPENDED
        var outcome: Any? = result
        val scope: CoroutineScopeHolder2
        when (label) {
            0, 1 -> {
                if (label == 1) {
                    scope = this.item as CoroutineScopeHolder2
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    scope = this.item as CoroutineScopeHolder2
                    this.item = scope
                    this.label = 1
                    outcome = PointerGestures.awaitFirstDown(scope, this, 2)
                    if (outcome === oVar) {
                        return oVar
                    }
                }
                // Whether it came from the direct call or from a resume at label 1, outcome now
                // holds the first down change.
                val down = outcome as PointerChange
                owner.pointerId = down.id
                owner.position = down.position
                this.item = scope
                this.label = 2
                outcome = scope.awaitPointerEvent(PointerPass.Main, this)
                if (outcome === oVar) {
                    return oVar
                }
            }

            2 -> {
                scope = this.item as CoroutineScopeHolder2
                ResultUtils.throwOnFailure(outcome)
            }

            else -> {
                CoroutineUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        do {
            val changes = (outcome as PointerEventData).changes
            // Only pressed changes count; lifted pointers are filtered out before the search.
            val pressed = ArrayList<Any?>(changes.size)
            val size = changes.size
            var index = 0
            for (i in 0 until size) {
                val change = changes[i]
                if ((change as PointerChange).pressed) {
                    pressed.add(change)
                }
            }
            val pressedSize = pressed.size
            var match: Any?
            while (true) {
                if (index >= pressedSize) {
                    match = null
                    break
                }
                match = pressed[index]
                // Linear search through the pressed changes for the one with the tracked id.
                if (PointerIds.equals((match as PointerChange).id, owner.pointerId)) {
                    break
                }
                index++
            }
            // When the tracked pointer is no longer pressed, the first pressed change takes over.
            // For example, if id 4 lifted while the changes list 5 and then 3 as pressed, tracking
            // moves to 5.
            var tracked = match as PointerChange?
            if (tracked == null) {
                tracked = ListHelper.firstOrNull(pressed) as PointerChange?
            }
            if (tracked != null) {
                owner.pointerId = tracked.id
                owner.position = tracked.position
            }
            // With no pressed pointer left, pointerId is set to -1 and the coroutine finishes.
            if (pressed.isEmpty()) {
                owner.pointerId = -1L
                return Unit
            }
            // The loop continues without returning while events arrive without suspending; a
            // suspension returns, and the resume comes back in at label 2.
            this.item = scope
            this.label = 2
            outcome = scope.awaitPointerEvent(PointerPass.Main, this)
        } while (outcome !== oVar)
        return oVar
    }
}
