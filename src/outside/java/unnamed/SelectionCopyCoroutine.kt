/*
 * Finds the on-screen cursor rectangle at the selection's start and passes it to the clipboard
 * sink.
 */
package unnamed

class SelectionCopyCoroutine(val selection: TextSelectionState, val clipboard: ClipboardSink) : SuspendLambda(2) {
    override suspend fun invoke(scope: CoroutineScope) {
        val mapping = selection.offsetMapping

        val cursor = selection.currentValue().range

        // The start offset is packed into the upper 32 bits of the range
        val offset = mapping.originalToTransformed((cursor shr 32).toInt())

        // Throws when the layout state or its result is absent.
        val layout = selection.layoutState?.layoutResult()!!.layout
        val size = layout.layoutInput.text.text.length

        // Clamps the mapped offset to 0..text length, e.g. 12 on a 10-character text becomes 10.
        val rect = layout.cursorRect(TextRangeUtils.coerceIn(offset, 0, size))

        clipboard.request(rect, this)
    }
}
