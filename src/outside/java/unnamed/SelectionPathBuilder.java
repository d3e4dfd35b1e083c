/*
 * Adds one paragraph's share of a text selection to a shared path. The selection bounds are first
 * coerced into the paragraph, and the text layout then draws the selection path. The result is
 * moved by the layout's top padding and the paragraph's top before it is appended to the target
 * path.
 */
package unnamed;

import android.graphics.Path;

public final class SelectionPathBuilder implements Transform {
    public final PathHandle $path;
    public final int $selectionStart;
    public final int $selectionEnd;

    public SelectionPathBuilder(PathHandle targetPath, int selectionStart, int selectionEnd) {
        this.$path = targetPath;
        this.$selectionStart = selectionStart;
        this.$selectionEnd = selectionEnd;
    }

    @Override
    public final Object invoke(Object obj) {
        ParagraphEntry paragraphInfo = (ParagraphEntry)obj;
        TextParagraph textLayoutResult = paragraphInfo.paragraph;
        int boundaryIndex = paragraphInfo.coerceIndex(this.$selectionStart);
        int boundaryIndex2 = paragraphInfo.coerceIndex(this.$selectionEnd);
        CharSequence text = textLayoutResult.text;
        // The coerced bounds must satisfy 0 <= start <= end <= text length. Otherwise
        // ArgumentErrors.raise gets a message such as "start(5) or end(3) is out of range [0..10],
        // or start > end!".
        if(boundaryIndex < 0 || boundaryIndex > boundaryIndex2 || boundaryIndex2 > text.length()) {
            int length = text.length();
            ArgumentErrors.raise(StringBuilders.concat("start(", boundaryIndex, ") or end(", boundaryIndex2, ") is out of range [0..").append(length)
                    .append("], or start > end!").toString());
        }
        Path path = new Path();
        textLayoutResult.layoutHolder.layout.getSelectionPath(boundaryIndex, boundaryIndex2, path);
        int topPadding = textLayoutResult.layoutHolder.topPadding;
        // The padding shift is skipped when the padding is zero or the path is empty.
        if(topPadding != 0 && !path.isEmpty()) {
            path.offset(0.0f, ((float)topPadding));
        }
        // The translate offset applied to this handle packs 0 as x in the high 32 bits and the
        // paragraph top's float bits as y in the low 32 bits.
        PathHandle selectionPath = new PathHandle(path);
        // Shift the paragraph's path down to the paragraph's top.
        selectionPath.translate((((long)Float.floatToRawIntBits(0.0f))) << 0x20 | 0xFFFFFFFFL & (((long)Float.floatToRawIntBits(paragraphInfo.top))));
        PathHandle.append(this.$path, selectionPath);
        return UnitValue.INSTANCE;
    }
}
