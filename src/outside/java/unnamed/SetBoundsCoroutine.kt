package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Copies the four edges into the animation target, then awaits animate.
 */
internal class SetBoundsCoroutine(
    private val rectIn: BoundsAnimation,
    private val rectOut: Bounds,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var state = 0
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(p2 as Continuation<Any?>, scope) as SetBoundsCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>, receiver: Any?): Continuation<Any?> {
        return SetBoundsCoroutine(rectIn, rectOut, completion)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        val state = this.state
        val unit = Unit
        if (state != 0) {
            if (state == 1) {
                Results.throwOnFailure(`$result`)
                return unit
            }
            Logger.log("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        Results.throwOnFailure(`$result`)
        val rectOut = this.rectOut
        val left = rectOut.left
        val top = rectOut.top
        val bottom = rectOut.bottom
        val right = rectOut.right
        // State is set before animate, so a resumed call returns Unit.
        this.state = 1
        val rectIn = this.rectIn
        rectIn.left = left
        rectIn.top = top
        rectIn.bottom = bottom
        rectIn.right = right
        val animated = rectIn.animate(this)
        val suspended = COROUTINE_SUSPENDED
        // Any result other than COROUTINE_SUSPENDED counts as done and yields Unit.
        if ((if (animated !== suspended) unit else animated) === suspended) {
            return suspended
        }
        return unit
    }
}
