/*
 * Walks a graph of layout-run anchors recursively to find the smallest and largest offset
 * reachable from a starting anchor. Each dependent anchor that belongs to a different run adds its
 * margin to the offset. Reaching a run's end or start anchor crosses that run by its dimension to
 * the opposite anchor.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainOffsetCalculator {
    public LayoutRun anchor;
    public ArrayList nodes;

    public static long findMinOffset(RunAnchor node, long initialOffset) {
        LayoutRun anchor = node.run;
        ArrayList nodes = node.targets;
        // Helper runs stop propagation, and the offset passed in is returned unchanged.
        if (anchor instanceof HelperRun) return initialOffset;
        int count = nodes.size();
        long min = initialOffset;
        for (int i = 0; i < count; i++) {
            RunDependency lookahead = (RunDependency) nodes.get(i);
            if (lookahead instanceof RunAnchor) {
                RunAnchor s = (RunAnchor) lookahead;
                // Targets on the same run are skipped here, because the crossing to the run's
                // other anchor is handled below.
                if (s.run != anchor) min = Math.min(min, findMinOffset(s, s.margin + initialOffset));
            }
        }
        RunAnchor tail = anchor.end;
        RunAnchor head = anchor.start;
        // Worked case: an end anchor at offset 100 on a run with dimension 30 gives a start offset
        // of 70. The minimum also considers 70 - head.margin, for example 65 when the margin is 5.
        if (node == tail) {
            long headOffset = initialOffset - anchor.dimension();
            min = Math.min(
                    Math.min(min, findMinOffset(head, headOffset)),
                    headOffset - head.margin);
        }
        return min;
    }

    public static long findMaxOffset(RunAnchor node, long initialOffset) {
        LayoutRun anchor = node.run;
        ArrayList nodes = node.targets;
        if (anchor instanceof HelperRun) return initialOffset;
        int count = nodes.size();
        long max = initialOffset;
        for (int i = 0; i < count; i++) {
            RunDependency lookahead = (RunDependency) nodes.get(i);
            if (lookahead instanceof RunAnchor) {
                RunAnchor s = (RunAnchor) lookahead;
                if (s.run != anchor) max = Math.max(max, findMaxOffset(s, s.margin + initialOffset));
            }
        }
        RunAnchor head = anchor.start;
        RunAnchor tail = anchor.end;
        // Mirror of the minimum case: a start anchor at 100 with dimension 30 places the end at
        // 130. The maximum also considers 130 - tail.margin.
        if (node == head) {
            long tailOffset = anchor.dimension() + initialOffset;
            max = Math.max(
                    Math.max(max, findMaxOffset(tail, tailOffset)),
                    tailOffset - tail.margin);
        }
        return max;
    }
}
