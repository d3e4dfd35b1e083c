/*
 * A timeline over fixed lists of windows and periods, with a shuffled play order given as a
 * permutation of window indices. The constructor copies the inputs, gives fresh uids where needed,
 * and builds the inverse permutation and a uid-to-period index. Navigation steps through natural
 * or shuffled order, and the getters copy stored windows and periods into objects the caller
 * supplies.
 */
package unnamed;

import java.util.HashMap;
import java.util.Objects;

public final class ShuffledTimeline extends Timeline {

    public final ImmutableArrayList periods;
    public final FrozenMap periodIndexByUid;
    /**
     * inverseShuffleOrder[w] is the position of window w in shuffleOrder; for shuffleOrder {2, 0,
     * 1} it is {1, 2, 0}.
     */
    public final int[] inverseShuffleOrder;
    public final int[] shuffleOrder;
    public final ImmutableArrayList windows;

    public ShuffledTimeline(ImmutableArrayList windows, ImmutableArrayList periods, int[] shuffleOrder) {
        int windowCount = windows.size;
        int periodCount = windows.size;
        // shuffleOrder must have one entry per window; an entry outside 0 to n-1 makes the inverse
        // loop throw ArrayIndexOutOfBoundsException.
        Checks.checkArgument(windowCount == shuffleOrder.length);
        this.shuffleOrder = shuffleOrder;
        this.inverseShuffleOrder = new int[shuffleOrder.length];
        for (int i = 0; i < shuffleOrder.length; i++) {
            this.inverseShuffleOrder[shuffleOrder[i]] = i;
        }
        ListBuilder builder = ProviderArg.builder();
        for (int i = 0; i < periodCount; i++) {
            Window window = (Window) windows.get(i);
            // When there are several windows, one still carrying SINGLE_WINDOW_UID is copied with
            // a new Object uid so windows cannot share it; all other fields, plus isPlaceholder
            // and tag, are carried over.
            if (periodCount > 1 && Objects.equals(window.uid, Window.SINGLE_WINDOW_UID)) {
                Window newWindow = new Window();
                newWindow.set(
                    new Object(),
                    window.mediaItem,
                    window.manifest,
                    window.presentationStartTimeMs,
                    window.windowStartTimeMs,
                    window.elapsedRealtimeEpochOffsetMs,
                    window.isSeekable,
                    window.isDynamic,
                    window.liveConfiguration,
                    window.defaultPositionUs,
                    window.durationUs,
                    window.firstPeriodIndex,
                    window.lastPeriodIndex);
                newWindow.isPlaceholder = window.isPlaceholder;
                newWindow.tag = window.tag;
                window = newWindow;
            }
            builder.add(window);
        }
        this.windows = builder.build();
        ListBuilder periodBuilder = ProviderArg.builder();
        int periodSize = periods.size;
        HashMap uidMap = new HashMap<>(MapSizing.capacityFor(periodSize));
        for (int i2 = 0; i2 < periods.size; i2++) {
            Period period = (Period) periods.get(i2);
            // A period without a uid is copied with a fresh Object uid, so every stored period has
            // a non-null uid for the map and for getUidOfPeriod.
            if (period.uid == null) {
                Period newPeriod = new Period();
                newPeriod.set(period.id, new Object(), period.windowIndex, period.durationUs, period.positionInWindowUs, period.adPlaybackState, period.isPlaceholder);
                period = newPeriod;
            }
            periodBuilder.add(period);
            Object uid = period.uid;
            uid.getClass();
            // On duplicate uids the first index wins: uids {a, b, a} map a to 0 and b to 1.
            if (!uidMap.containsKey(uid)) {
                uidMap.put(uid, Integer.valueOf(i2));
            }
        }
        this.periods = periodBuilder.build();
        this.periodIndexByUid = FrozenMap.copyOf(uidMap);
    }

    @Override
    public final int getFirstWindowIndex(boolean z) {
        // Returns -1 for an empty timeline; in shuffle mode the first window is shuffleOrder[0],
        // otherwise 0.
        if (isEmpty()) {
            return -1;
        }
        if (z) {
            return this.shuffleOrder[0];
        }
        return 0;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        Integer num = (Integer) this.periodIndexByUid.get(uid);
        return num == null ? -1 : num;
    }

    @Override
    public final int getLastWindowIndex(boolean z) {
        if (isEmpty()) {
            return -1;
        }
        ImmutableArrayList windows = this.windows;
        if (z) {
            // In shuffle mode the last window is the last entry of shuffleOrder, which is 1 for
            // {2, 0, 1}.
            return this.shuffleOrder[windows.size - 1];
        }
        return windows.size - 1;
    }

    @Override
    public final int getNextWindowIndex(int i, int i2, boolean z) {
        // An i2 of 1 stays on the same window; at the last window an i2 of 2 wraps to the first
        // and any other value gives -1.
        if (i2 == 1) {
            return i;
        }
        if (i == getLastWindowIndex(z)) {
            if (i2 == 2) {
                return getFirstWindowIndex(z);
            }
            return -1;
        } else if (z) {
            // With shuffleOrder {2, 0, 1}, window 2 is at position 0, so the next window is
            // shuffleOrder[1] = 0.
            return this.shuffleOrder[this.inverseShuffleOrder[i] + 1];
        } else {
            return i + 1;
        }
    }

    /**
     * Fills the caller's Period from the stored one and returns it; the boolean is not used.
     */
    @Override
    public final Period getPeriod(int i, Period period, boolean z) {
        Period source = (Period) this.periods.get(i);
        period.set(source.id, source.uid, source.windowIndex, source.durationUs, source.positionInWindowUs, source.adPlaybackState, source.isPlaceholder);
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return this.periods.size;
    }

    @Override
    public final int getPreviousWindowIndex(int i, int i2, boolean z) {
        if (i2 == 1) {
            return i;
        }
        if (i == getFirstWindowIndex(z)) {
            if (i2 == 2) {
                return getLastWindowIndex(z);
            }
            return -1;
        } else if (z) {
            // Mirrors getNextWindowIndex: with {2, 0, 1}, window 1 is at position 2 and steps back
            // to shuffleOrder[1] = 0.
            return this.shuffleOrder[this.inverseShuffleOrder[i] - 1];
        } else {
            return i - 1;
        }
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        Object obj = ((Period) this.periods.get(i)).uid;
        // The constructor gives every stored period a uid, so this null check passes for periods
        // built there.
        obj.getClass();
        return obj;
    }

    /**
     * Fills the caller's Window from the stored one, including isPlaceholder; the long argument is
     * not used.
     */
    @Override
    public final Window getWindow(int i, Window window, long j) {
        Window source = (Window) this.windows.get(i);
        window.set(
            source.uid,
            source.mediaItem,
            source.manifest,
            source.presentationStartTimeMs,
            source.windowStartTimeMs,
            source.elapsedRealtimeEpochOffsetMs,
            source.isSeekable,
            source.isDynamic,
            source.liveConfiguration,
            source.defaultPositionUs,
            source.durationUs,
            source.firstPeriodIndex,
            source.lastPeriodIndex);
        window.isPlaceholder = source.isPlaceholder;
        return window;
    }

    @Override
    public final int getWindowCount() {
        return this.windows.size;
    }
}
