/*
 * A Transform whose behaviour is chosen by the integer given at construction. With 0 it acts as a
 * regex replacement callback: each match becomes an empty string while two MutableInt holders
 * record positions. Any other value reads a packed offset from a PackedRangeAction and applies it
 * to a TimeRange in the given scope.
 */
package unnamed;

import java.util.regex.Matcher;

public final class ActionDispatcher implements Transform {
    public final int checkedSerie;
    public final Object cursorUtilsCursorProvider;
    public final Object dbHelperInfo;

    public ActionDispatcher(int i, Object obj, Object obj2) {
        this.checkedSerie = i;
        this.cursorUtilsCursorProvider = obj;
        this.dbHelperInfo = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.checkedSerie) {
            case 0:
                Object obj2 = this.cursorUtilsCursorProvider;
                MutableInt mutableInt = (MutableInt) obj2;
                int i = mutableInt.value;
                Object obj3 = this.dbHelperInfo;
                MatchHolder matchHolder = (MatchHolder) obj;
                // The first holder is written only while it is still -1, so it keeps the start of
                // the first match. The second is rewritten on every match and ends one past the
                // range end of the last match.
                if (i == -1) {
                    Matcher matcher = matchHolder.matcher;
                    int start = matcher.start();
                    int end = matcher.end();
                    mutableInt.value = TextRangeUtils.range(start, end).start;
                }
                Matcher matcher2 = matchHolder.matcher;
                int start2 = matcher2.start();
                int end2 = matcher2.end();
                ((MutableInt) obj3).value = TextRangeUtils.range(start2, end2).end + 1;
                return "";
            default:
                PackedRangeAction packedRangeAction = (PackedRangeAction) this.cursorUtilsCursorProvider;
                TimeRange timeRange = (TimeRange) this.dbHelperInfo;
                di6 scope = (di6) obj;
                // x in the upper 32 bits, y in the lower 32 bits
                long offset = ((PackedOffset) packedRangeAction.transform.invoke(scope)).packedValue;
                if (packedRangeAction.enabled) {
                    // A packed value of 0x0000000500000003 splits into 5 and 3. When enabled is
                    // true, di6.m is called; otherwise di6.p is called with null and 12 as its
                    // last two arguments.
                    di6.m(scope, timeRange, (int) (offset >> 32), (int) (offset & 4294967295L));
                } else {
                    di6.p(scope, timeRange, (int) (offset >> 32), (int) (4294967295L & offset), null, 12);
                }
                return x9a.a;
        }
    }
}
