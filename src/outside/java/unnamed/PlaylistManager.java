/*
 * Keeps an ordered playlist of media holders and builds the combined timeline from them. Each
 * holder's retryCount is used as the index of its first window in that timeline. Inserts and
 * removals shift later holders' counts by a window count, and createTimeline recomputes every
 * count from zero. While attached, new holders are prepared with listeners on their engine, and
 * removed holders are released once they are closed and have nothing pending.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlaylistManager {

    /**
     * While false, holders are only listed: they are never prepared or released here.
     */
    public boolean attached;
    public final SourceFactory mediaSourceFactory;
    public final LoadSettings loadControl;
    public final PlayerContext playerContext;
    public ShuffleOrder shuffleOrder;
    public final IdentityHashMap mediaSourceHolderMap;
    public final HashMap holdersByMediaId;
    public final ArrayList mediaSourceHolders;
    public final PlaybackHandler handler;
    public final PlaylistListener listener;
    public final HashMap activeListeners;
    /**
     * Holds holders prepared while mediaSourceHolderMap was empty; releaseUnusedHolders disables
     * and drops those with no pending entries.
     */
    public final HashSet pendingRemovals;

    public PlaylistManager(PlayerContext playerContext, PlaybackHandler handler, PlaylistListener listener, SourceFactory mediaSourceFactory, LoadSettings loadControl) {
        this.mediaSourceFactory = mediaSourceFactory;
        this.loadControl = loadControl;
        this.playerContext = playerContext;
        this.shuffleOrder = new ShuffleOrder();
        this.mediaSourceHolderMap = new IdentityHashMap();
        this.holdersByMediaId = new HashMap();
        this.mediaSourceHolders = new ArrayList();
        this.handler = handler;
        this.listener = listener;
        this.activeListeners = new HashMap();
        this.pendingRemovals = new HashSet();
    }

    /**
     * Inserts the holders at position i in list order. An empty list keeps the old shuffle order
     * and only rebuilds the timeline.
     */
    public final Timeline addMediaSources(int i, ArrayList arrayList, ShuffleOrder shuffleOrder) {
        if (!arrayList.isEmpty()) {
            this.shuffleOrder = shuffleOrder;
            for (int i2 = i; i2 < arrayList.size() + i; i2++) {
                ScopedSession holder = (ScopedSession) arrayList.get(i2 - i);
                ArrayList holders = this.mediaSourceHolders;
                if (i2 > 0) {
                    // Example: a previous holder at offset 3 with 2 windows gives the new holder
                    // offset 5.
                    ScopedSession previous = (ScopedSession) holders.get(i2 - 1);
                    TimelineHolder timelineHolder = previous.engine.timelineHolder;
                    int o = timelineHolder.timeline.getWindowCount();
                    int i3 = previous.retryCount;
                    holder.retryCount = i3 + o;
                    holder.closed = false;
                    // An inserted holder is reset so that it is not closed and has no pending
                    // entries.
                    holder.pending.clear();
                } else {
                    holder.retryCount = 0;
                    holder.closed = false;
                    holder.pending.clear();
                }
                int o2 = holder.engine.timelineHolder.timeline.getWindowCount();
                // Holders from the insertion point onward are pushed back by the new holder's
                // window count before it is inserted ahead of them.
                for (int i4 = i2; i4 < holders.size(); i4++) {
                    ((ScopedSession) holders.get(i4)).retryCount += o2;
                }
                holders.add(i2, holder);
                holdersByMediaId.put(holder.lock, holder);
                if (attached) {
                    prepareHolder(holder);
                    if (mediaSourceHolderMap.isEmpty()) {
                        // With no entries in mediaSourceHolderMap, the holder is queued for
                        // releaseUnusedHolders; otherwise its source is disabled at once.
                        pendingRemovals.add(holder);
                    } else {
                        ChildSource child = (ChildSource) activeListeners.get(holder);
                        if (child != null) {
                            child.source.disable(child.caller);
                        }
                    }
                }
            }
        }
        return createTimeline();
    }

    public final Timeline createTimeline() {
        ArrayList arrayList = this.mediaSourceHolders;
        // Offsets are rebuilt as running window totals, and an empty playlist yields
        // Timeline.EMPTY. Example: holders with 2, 3 and 1 windows get offsets 0, 2 and 5.
        if (!arrayList.isEmpty()) {
            int i = 0;
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                ScopedSession scopedSession = (ScopedSession) arrayList.get(i2);
                scopedSession.retryCount = i;
                i += scopedSession.engine.timelineHolder.timeline.getWindowCount();
            }
            return new PlaylistTimeline(arrayList, this.shuffleOrder);
        }
        return Timeline.EMPTY;
    }

    public final void releaseUnusedHolders() {
        Iterator it = this.pendingRemovals.iterator();
        while (it.hasNext()) {
            ScopedSession scopedSession = (ScopedSession) it.next();
            // Holders that still have pending entries stay in the set for a later pass.
            if (scopedSession.pending.isEmpty()) {
                ChildSource child = (ChildSource) this.activeListeners.get(scopedSession);
                if (child != null) {
                    child.source.disable(child.caller);
                }
                it.remove();
            }
        }
    }

    public final void maybeReleaseHolder(ScopedSession scopedSession) {
        // Release needs both removal (closed) and no pending entries. The getClass call throws if
        // the holder was never prepared.
        if (scopedSession.closed && scopedSession.pending.isEmpty()) {
            ChildSource child = (ChildSource) this.activeListeners.remove(scopedSession);
            child.getClass();
            ForwardingEventListener eventListener = child.eventListener;
            MediaEngine source = child.source;
            // The source is released first, then this manager's event and DRM listener is
            // detached, and the holder leaves the pending set.
            source.releaseSource(child.caller);
            source.removeEventListener(eventListener);
            source.removeDrmEventListener(eventListener);
            this.pendingRemovals.remove(scopedSession);
        }
    }

    public final void prepareHolder(ScopedSession holder) {
        MediaEngine source = holder.engine;
        SourceRefreshListener caller = new SourceRefreshListener(this);
        ForwardingEventListener eventListener = new ForwardingEventListener(this, holder);
        ChildSource child = new ChildSource(source, caller, eventListener);
        this.activeListeners.put(holder, child);
        // Each dispatcher entry gets its own Handler built on the looper that
        // LooperUtils.currentOrMainLooper() returns.
        Looper looper = LooperUtils.currentOrMainLooper();
        Handler handler = new Handler(looper, null);
        CopyOnWriteArrayList eventListeners = source.eventDispatcher.listeners;
        EventListenerEntry entry = new EventListenerEntry();
        entry.handler = handler;
        entry.listener = eventListener;
        eventListeners.add(entry);
        Looper looper2 = LooperUtils.currentOrMainLooper();
        Handler handler2 = new Handler(looper2, null);
        CopyOnWriteArrayList drmListeners = source.drmEventDispatcher.listeners;
        DrmListenerEntry drmEntry = new DrmListenerEntry();
        drmEntry.handler = handler2;
        drmEntry.listener = eventListener;
        drmListeners.add(drmEntry);
        // Both listener entries are in place before preparation starts.
        source.prepareSource(caller, this.mediaSourceFactory, this.loadControl);
    }

    public final void removeMediaSourcesRange(int i, int i2) {
        // Indexes are removed from i2-1 down to i, so each removal leaves the indexes still to be
        // removed unchanged. Example: (1, 3) removes index 2 and then index 1.
        for (int i3 = i2 - 1; i3 >= i; i3--) {
            ArrayList arrayList = this.mediaSourceHolders;
            ScopedSession scopedSession = (ScopedSession) arrayList.remove(i3);
            this.holdersByMediaId.remove(scopedSession.lock);
            // Later holders move forward by the removed holder's window count.
            int i4 = -scopedSession.engine.timelineHolder.timeline.getWindowCount();
            for (int i5 = i3; i5 < arrayList.size(); i5++) {
                ((ScopedSession) arrayList.get(i5)).retryCount += i4;
            }
            scopedSession.closed = true;
            // A holder removed while not attached is marked closed but never released here.
            if (attached) {
                maybeReleaseHolder(scopedSession);
            }
        }
    }
}
