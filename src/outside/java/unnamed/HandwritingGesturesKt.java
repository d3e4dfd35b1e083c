/*
 * Turns handwriting gestures into edit commands sent to dk7.b: a fallback that inserts the
 * gesture's fallback text, and a deletion that can widen a packed start/end range over bordering
 * whitespace before issuing a selection and a bd2 command.
 */
package unnamed;

import android.view.inputmethod.HandwritingGesture;

public abstract class HandwritingGesturesKt {
    /**
     * Returns 3 when dn3.a gives no fallback text, otherwise sends h61(1, text) and returns 5.
     */
    public static int performFallback(HandwritingGesture handwritingGesture, dk7 editProcessor) {
        String fallbackText = dn3.a(handwritingGesture);
        if (fallbackText == null) {
            return 3;
        }
        editProcessor.b(new h61(1, fallbackText));
        return 5;
    }

    /**
     * textToUse packs start in the high 32 bits and end in the low 32; e.g. start 4 and end 9 is
     * (4L << 32) | 9. Widening happens only when duration is true.
     */
    public static void performDeletion(long textToUse, zt text, boolean duration, dk7 editProcessor) {
        if (duration) {
            int ignored = sv9.c;
            int start = (int) (textToUse >> 32);
            int end = (int) (textToUse & 0xffffffffL);
            int codePointAfter = 10;
            int codePointBefore;
            // A range at the text's start or end treats the missing neighbour as code point 10, so
            // the on3 checks still have a value to test.
            if (start > 0) {
                codePointBefore = Character.codePointBefore(text, start);
            } else {
                codePointBefore = 10;
            }
            if (end < text.f.length()) {
                codePointAfter = Character.codePointAt(text, end);
            }
            // Widen the range over the whitespace that borders it on one side
            if (on3.i(codePointBefore) && (on3.h(codePointAfter) || on3.g(codePointAfter))) {
                // Steps back one code point at a time, stopping at index 0 or at the first code
                // point that fails on3.i.
                do {
                    start -= Character.charCount(codePointBefore);
                    if (start == 0) {
                        break;
                    }
                    codePointBefore = Character.codePointBefore(text, start);
                } while (on3.i(codePointBefore));
                textToUse = tv9.a(start, end);
            } else if (on3.i(codePointAfter) && (on3.h(codePointBefore) || on3.g(codePointBefore))) {
                // Extends end the same way, stopping at the text length or at the first code point
                // that fails on3.i.
                while (true) {
                    end += Character.charCount(codePointAfter);
                    if (end != text.f.length()) {
                        codePointAfter = Character.codePointAt(text, end);
                        if (on3.i(codePointAfter)) {
                            continue;
                        }
                    }
                    textToUse = tv9.a(start, end);
                    break;
                }
            }
        }
        // The cursor goes to the range's end, then bd2 gets the range length from sv9.d; both go
        // to dk7.b as one nn3 batch.
        int selectionEnd = (int) (0xffffffffL & textToUse);
        fi8 setSelection = new fi8(selectionEnd, selectionEnd);
        int length = sv9.d(textToUse);
        oo2[] commands = {setSelection, new bd2(length, 0)};
        editProcessor.b(new nn3(commands));
    }
}
