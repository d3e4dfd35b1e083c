/*
 * Supplies text selection data for one selectable identified by selectableId: handle positions, a
 * select-all range and the text. Each method pulls the current layout from a supplier. The last
 * visible offset is cached per layout object under a lock held on self.
 */
package unnamed;

public final class SelectionLayoutHelper {
    public final NodeSupplier handleProvider;
    public int lastIndex;
    public final DerivedValueSupplier textLayoutProvider;
    public TextLayoutLines cachedLayout;
    public final TextSink clipboardSink;
    public final long selectableId;
    public final SelectionLayoutHelper self;
    public final SelectionListener selectionCallback;

    public SelectionLayoutHelper(long selectableId, NodeSupplier handleProvider, DerivedValueSupplier textLayoutProvider, SelectionListener selectionCallback, TextSink clipboardSink) {
        this.selectableId = selectableId;
        this.handleProvider = handleProvider;
        this.textLayoutProvider = textLayoutProvider;
        this.selectionCallback = selectionCallback;
        this.clipboardSink = clipboardSink;
        // self is the lock for lastVisibleOffset; lastIndex starts at -1 until a layout has been
        // measured.
        this.self = this;
        this.lastIndex = -1;
    }

    public final long getHandlePosition(TextSelection2 selection, boolean isStartHandle) {
        SelectionAnchor endInfo = selection.end;
        SelectionAnchor startInfo = selection.start;
        long currentSelectableId = this.selectableId;
        // A position is computed only if the requested handle's anchor belongs to this selectable,
        // the node is attached and a layout is available.
        if ((!isStartHandle || startInfo.selectableId == currentSelectableId) && (isStartHandle || endInfo.selectableId == currentSelectableId) && attachedNode() != null) {
            TextLayoutLines layout = (TextLayoutLines) this.textLayoutProvider.get();
            if (layout != null) {
                // The offset is clamped to 0 through the last visible offset, so a handle past
                // cut-off text sits at the end of the visible text.
                return HandlePositions.positionFor(layout, TextRangeUtils.coerce(isStartHandle ? startInfo.offset : endInfo.offset, 0, lastVisibleOffset(layout)), isStartHandle, selection.handlesCrossed);
            }
        }
        // two packed NaN floats: no position
        return 9205357640488583168L;
    }

    public final LayoutNodeHandle attachedNode() {
        LayoutNodeHandle node = (LayoutNodeHandle) this.handleProvider.get();
        // A node that exists but is detached is treated the same as no node.
        if (node != null && node.isAttached()) {
            return node;
        }
        return null;
    }

    public final TextSelection2 getSelectAllSelection() {
        TextLayoutLines layout = (TextLayoutLines) this.textLayoutProvider.get();
        if (layout == null) {
            return null;
        }
        int maxOffset = layout.layoutInput.text.content.length();
        long id = this.selectableId;
        // For a text of length 5 the anchors are offsets 0 and 5, with the end direction read at
        // offset 4; max keeps that offset at 0 for empty text.
        TextSelection2 selection = new TextSelection2(new SelectionAnchor(layout.directionAt(0), 0, id), new SelectionAnchor(layout.directionAt(Math.max(maxOffset - 1, 0)), maxOffset, id), false);
        return selection;
    }

    public final RichText getText() {
        TextLayoutLines layout = (TextLayoutLines) this.textLayoutProvider.get();
        if (layout == null) {
            // With no layout it returns a new RichText instead of null.
            return new RichText("");
        }
        return layout.layoutInput.text;
    }

    public final int lastVisibleOffset(TextLayoutLines layout) {
        int result;
        synchronized (this.self) {
            // The cache is keyed on layout identity, so a new layout object always recomputes even
            // when equal to the old one.
            if (this.cachedLayout != layout) {
                MultiParagraphLayout layoutInput = layout.multiParagraph;
                boolean exceeded = layoutInput.didExceedMaxLines;
                int i = 0;
                // when the text is cut off by height, use the last line that starts inside it
                if (!exceeded && (int) (layout.size & 4294967295L) < layoutInput.height) {
                    // Low 32 bits of layout.size are the visible height; the line found there is
                    // clamped to the last line index.
                    int line = layoutInput.lineForVerticalPosition((int) (layout.size & 4294967295L));
                    int lastLine = layout.multiParagraph.lineCount - 1;
                    if (line > lastLine) {
                        line = lastLine;
                    }
                    // Steps back while a line starts at or below the visible height; e.g. height
                    // 100 with line tops 80 and 120 stops on the line at 80.
                    while (line >= 0 && layout.multiParagraph.lineTop(line) >= (int) (layout.size & 4294967295L)) {
                        line--;
                    }
                    if (line >= 0) {
                        i = line;
                    }
                } else {
                    i = layoutInput.lineCount - 1;
                }
                // lineEnd with true gives the end offset of the chosen line, which is stored
                // together with the layout it came from.
                this.lastIndex = layout.multiParagraph.lineEnd(i, true);
                this.cachedLayout = layout;
            }
            result = this.lastIndex;
        }
        return result;
    }
}
