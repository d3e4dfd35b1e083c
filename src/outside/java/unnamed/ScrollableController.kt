/*
 * Drives scrolling for one scrollable. A drag passes through nested pre-scroll, then the scroll
 * source, then nested post-scroll, and the three consumed amounts are summed. A fling runs through
 * scrollLogic at default priority and returns the velocity left unconsumed. Offsets and velocities
 * travel as Longs packing two Float bit patterns. The helpers convert between that packing and one
 * axis float, using the high 32 bits for horizontal and the low 32 bits for vertical, and negate
 * values when reverseDirection is set.
 */
package unnamed

import android.view.ViewTreeObserver

import java.lang.reflect.Method

class ScrollableController(
    var scrollLogic: ScrollLogic,
    var flingBehavior: FlingBehaviorImpl?,
    var densityScope: DensityScope?,
    var orientation: Orientation?,
    var reverseDirection: Boolean,
    var nestedScrollConnection: FolderScroller,
    val scrollConfig: RecorderConfigShort,
    val scrollInfo: GmpResponse
) {
    /**
     * True only while fling runs; the finally block clears it even if the fling throws or is
     * cancelled.
     */
    var isScrollInProgress = false
    var dragCounter = 1
    var scrollTarget: ScrollSource = CarouselDragLockList.none

    val nestedScrollCallback = NestedScrollCallback(this)
    val viewTreeListener = ViewTreeListener(this)

    /**
     * Try to fling and return the velocity that was not consumed.
     */
    suspend fun fling(velocity: Long): Velocity {
        // The holder starts at the full velocity and goes to the fling session; whatever value it
        // holds afterwards is returned as unconsumed.
        val performFling = FlingResult()
        performFling.value = velocity
        isScrollInProgress = true
        try {
            val propagatingScope: ScrollableController = this
            val flingScope = FlingSession(propagatingScope, performFling, velocity)
            scrollWithPriority(MutatePriority.Default, flingScope)
        } finally {
            isScrollInProgress = false
        }
        return Velocity(performFling.value)
    }

    fun canConsumeScroll(): Boolean {
        // True if the logic can scroll either way or a fling behaviour is already in progress.
        return scrollLogic.canScrollForward() || scrollLogic.canScrollBackward() || flingBehavior?.isInProgress() == true
    }

    suspend fun settleFling(velocity: Long, performFling: Boolean) {
        // A requested fling with a CarouselDensityScope returns without settling.
        if (performFling && densityScope is CarouselDensityScope) return
        val velocity2D = Velocity.copy(
            velocity,
            0.0f,
            0.0f,
            if (orientation === Orientation.Horizontal) 1 else 2
        )
        val consumeDelta = FlingRunner(this)
        val flingBehavior = this.flingBehavior
        // With a fling behaviour and room to scroll, the behaviour drives consumeDelta; otherwise
        // the whole velocity goes straight to consumeDelta.
        if (flingBehavior != null && canConsumeScroll()) {
            flingBehavior.applyToFling(velocity2D, consumeDelta)
        } else {
            consumeDelta(velocity2D)
        }
    }

    fun reverseIfNeeded(value: Float): Float {
        return if (reverseDirection) -value else value
    }

    fun reverseIfNeededLong(value: Long): Long {
        return if (reverseDirection) {
            Offset.times(-1.0f, value)
        } else {
            value
        }
    }

    /**
     * Dispatches [delta] through the nested pre-scroll, the given [source] and the nested
     * post-scroll, and returns the total offset consumed.
     */
    fun performDrag(source: ScrollSource, delta: Long, duration: Int): Long {
        // A missing nested scroll node or parent means pre-scroll consumed nothing.
        val consumedByPreScroll =
            nestedScrollConnection.node?.parentNode()?.onPreScroll(duration, delta) ?: 0L
        // The remainder is cut to this controller's axis, reversed if needed and scrolled by the
        // source. The result is then packed again and reversed back, so scrollSource is in the
        // caller's direction.
        val branchStack = Offset.minus(delta, consumedByPreScroll)
        val scrollSource = reverseIfNeededLong(
            toOffsetVector(
                source.scrollBy(
                    toFloatComponent(
                        reverseIfNeededLong(
                            if (orientation === Orientation.Horizontal) Offset.copy(
                                branchStack,
                                0f,
                                1
                            ) else Offset.copy(
                                branchStack,
                                0f,
                                2
                            )
                        )
                    )
                )
            )
        )
        val repeatOnLifecycle: ModifierNode = scrollConfig
        // Only while attached, the host's ViewTreeObserver is told a scroll happened through its
        // non-public dispatchOnScrollChanged, found by reflection; any exception from that is
        // swallowed.
        if (repeatOnLifecycle.isAttached) {
            val viewTreeObserver: ViewTreeObserver =
                (JvmPlatformXy.requireOwner(repeatOnLifecycle) as HostView).viewTreeObserver
            try {
                // The lookup of the hidden method is cached on the host view class
                var dispatchOnScrollChanged: Method? = HostView.dispatchOnScrollChangedMethod
                if (dispatchOnScrollChanged == null) {
                    dispatchOnScrollChanged = viewTreeObserver.javaClass.getDeclaredMethod("dispatchOnScrollChanged")
                    dispatchOnScrollChanged.isAccessible = true
                    HostView.dispatchOnScrollChangedMethod = dispatchOnScrollChanged
                }
                dispatchOnScrollChanged.invoke(viewTreeObserver)
            } catch (e: Exception) {}
        }
        // Post-scroll receives what the source consumed and what is still left of the delta after
        // pre-scroll.
        val aggregateDelta = Offset.minus(branchStack, scrollSource)
        val consumedByPostScroll = nestedScrollConnection.node?.parentNode()?.onPostScroll(
            duration,
            scrollSource,
            aggregateDelta
        ) ?: 0L
        // Total consumed is pre plus source plus post; e.g. delta 10 with pre 2, source 5 and post
        // 1 reports 8 consumed.
        return Offset.plus(Offset.plus(consumedByPreScroll, scrollSource), consumedByPostScroll)
    }

    suspend fun scrollWithPriority(
        priority: MutatePriority,
        block: suspend (Any?) -> Unit
    ) {
        scrollLogic.scroll(priority, PriorityScrollRunner(this, block))
    }

    fun toFloatComponent(value: Long): Float {
        // Horizontal reads the float from the high 32 bits, vertical from the low 32 bits.
        return Float.fromBits((if (orientation === Orientation.Horizontal) value shr 32 else value and 4294967295L).toInt())
    }

    fun toOffsetVector(value: Float): Long {
        // Zero maps straight to 0L. Otherwise the float goes in the high half for horizontal and
        // the low half for vertical, with 0.0f in the other half.
        if (value == 0.0f) return 0L
        if (orientation === Orientation.Horizontal) {
            val floatToRawIntBits = value.toRawBits()
            return floatToRawIntBits.toLong() shl 32 or (0.0f.toRawBits().toLong() and 4294967295L)
        } else {
            val floatToRawIntBits2 = 0.0f.toRawBits()
            val floatToRawIntBits3 = value.toRawBits()
            return floatToRawIntBits3.toLong() and 4294967295L or (floatToRawIntBits2.toLong() shl 32)
        }
    }

    fun computeFlingDirection(value: Long): Float {
        val x = Float.fromBits((value and 0xFFFFFFFF).toInt())
        val absX = Math.abs(x)
        val y = Float.fromBits((value shr 32).toInt())
        val absY = Math.abs(y)
        // From 45 degrees on only the low component counts, below that only the high one
        val newDist = Math.atan2(absX.toDouble(), absY.toDouble()).toFloat()
        // atan2(|low|, |high|) >= π/4 means |low| >= |high|; e.g. low 3 and high 1 give about 1.25
        // rad, so a vertical controller gets 3 and a horizontal one gets 0.
        return if (newDist >= Math.PI / 4) {
            if (orientation === Orientation.Vertical) x else 0f
        } else {
            if (orientation === Orientation.Horizontal) y else 0f
        }
    }
}
