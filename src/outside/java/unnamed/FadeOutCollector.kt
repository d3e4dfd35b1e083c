package unnamed

// Follows the first pointer down and its drag, reporting the vertical position as a 0..1 fraction
class FadeOutCollector(
    val sheetState: (Float) -> Unit,
    val drag: FloatState,
    val showDragBar: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: PointerScope) {
        val down = scope.awaitFirstDown()
        // Height minus 32, floored at 1 so the division below never uses zero or a negative.
        val modalBottomSheetMaxHeight = drag.floatValue - 32.0f
        val h = if (modalBottomSheetMaxHeight.toDouble() < 1.0) 1.0f else modalBottomSheetMaxHeight
        showDragBar.setValue(true)
        // The lower 32 bits of the packed position hold the y coordinate
        val sheetVisibility = (Float.fromBits((down.position and 0xffffffffL).toInt()) - 16.0f) / h
        val t = (1.0f - sheetVisibility).coerceIn(0.0f, 1.0f)
        sheetState(t)

        try {
            scope.drag(down.id, DragProgressCallback(sheetState, h))
        } finally {
            showDragBar.setValue(false)
        }
    }
}
