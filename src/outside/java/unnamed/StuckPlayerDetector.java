/*
 * Watches a player for lack of progress by comparing the current first period, window index,
 * period index and position with the last snapshot on each check. Any change, or the first check
 * while not tracking, takes a new snapshot, passes 2 to handler.f and schedules message 2 after
 * timeoutMs. An unchanged snapshot at least timeoutMs old sends an ExoPlaybackException wrapping a
 * StuckPlayerException to playerHolder.e.E0. When player.n0() is false, tracking stops, and
 * handler.f(2) is called if it was tracking.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.util.StuckPlayerException;
import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.Objects;

public final class StuckPlayerDetector {
	public boolean isTracking;
	public int lastWindowIndex;
	public int lastPeriodIndex;
	public Object lastMediaItem;
	public long lastPositionMs;
	public long lastProgressTimeMs;
	public final vd9 owner;
	public final int timeoutMs;

	public StuckPlayerDetector(vd9 owner, int timeoutMs) {
		this.owner = owner;
		this.timeoutMs = timeoutMs;
	}

	public final void check() {
		vd9 owner = this.owner;
		zj9 handler = owner.e;
		by2 player = owner.a;
		if (!player.n0()) {
			if (this.isTracking) {
				handler.f(2);
			}
			this.isTracking = false;
			return;
		}
		cz9 timeline = player.F();
		Object firstPeriod = null;
		if (!timeline.p()) {
			firstPeriod = timeline.l(player.s());
		}
		int windowIndex = player.y();
		int periodIndex = player.B();
		long positionMs = player.Q();
		
		if (firstPeriod != null && windowIndex == -1) {
			positionMs -= dca.R(timeline.g(firstPeriod, owner.d).e);
		}
		
		owner.c.getClass();
		long now = SystemClock.elapsedRealtime();
		
		// Position is compared exactly, so any movement, even 1 ms, restarts the timer.
		if (!this.isTracking || !Objects.equals(firstPeriod, this.lastMediaItem)
			|| windowIndex != this.lastWindowIndex
			|| periodIndex != this.lastPeriodIndex
			|| positionMs != this.lastPositionMs) {
			
			this.isTracking = true;
			lastProgressTimeMs = now;
			this.lastMediaItem = firstPeriod;
			this.lastWindowIndex = windowIndex;
			lastPeriodIndex = periodIndex;
			lastPositionMs = positionMs;
			handler.f(2);
			handler.a.sendEmptyMessageDelayed(2, timeoutMs);
		} else {
			// Reached only when nothing changed, e.g. with timeoutMs 10000 and a snapshot at 5000,
			// a check at 15000 reports; lastProgressTimeMs is not reset, so later unchanged checks
			// report again.
			if (now - lastProgressTimeMs >= timeoutMs) {
				ux2 playerHolder = owner.b;
				StuckPlayerException exception = new StuckPlayerException(2, timeoutMs);
				ExoPlaybackException error = new ExoPlaybackException(2, exception, 1003);
				playerHolder.e.E0(error);
			}
		}
	}
}
