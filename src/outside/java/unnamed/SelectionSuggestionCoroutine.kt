package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

/**
 * Запрашивает у [TextClassifier] выделение в [text] для диапазона [range]
 * и передаёт результат в [locales]. Возвращает найденный диапазон.
 *
 * На API 31+, если платформа вернула классификацию, результат
 * записывается в [SuggestionContext.resultState] под [SuggestionContext.slot].
 */
suspend fun TextClassifier.selectionSuggestionCoroutine(
    range: Long,
    text: CharSequence,
    locales: SuggestionContext,
): PackedTextRange {
    // Start and end are both unpacked from the same packed Long.
    val start = PackedTextRange(range).start

    val end = PackedTextRange(range).end
    val r = TextSelection.Request.Builder(text, start, end)
        .setDefaultLocales(locales.defaultLocales())

    if (Build.VERSION.SDK_INT >= 31) Api31Helper.setTextSelectionFlags(r)

    val sel = suggestSelection(r.build())

    val composite = packTextRange(sel.selectionStartIndex, sel.selectionEndIndex)
    // Below API 31, or when there is no classification, the suggest path runs instead of resolve.
    if (Build.VERSION.SDK_INT < 31 || Api31ResultHelper.classificationOf(sel) == null) {
        locales.suggest(text, composite, this)
    } else {
        val classification = Api31ResultHelper.classificationOf(sel)!!
        val result = locales.resolve(text, composite, classification)
        // resultState is written only while slot is held. The release in finally runs even if the
        // assignment throws.
        locales.slot.acquire()
        try {
            locales.resultState.value = result
        } finally {
            locales.slot.release()
        }
    }
    // This returns the range the platform suggested, not the requested one.
    return PackedTextRange(composite)
}
