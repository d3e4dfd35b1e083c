/*
 * Wraps an ExoPlayer and forwards calls to it, casting it to PlayerEngine each time. Each method
 * first checks, directly or through isCommandAvailable, that the caller's looper is the engine's
 * application looper. Most methods are single forwards. Some getters also run the engine's
 * verifyThread and read an engine field directly. Accessors ending in Safe ask isCommandAvailable
 * first and fall back to null, empty or default values. getPlayerInfo and getState combine many
 * getters into PositionSnapshot and SessionPosition records, using fixed defaults where the
 * current-item or timeline command is unavailable.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.IdentityHashMap;
import java.util.List;

public final class ThreadCheckingPlayer implements PlayerControl {
   public final IdentityHashMap listenerMap;
   /**
    * Every method casts this to PlayerEngine, so a player of another class fails with
    * ClassCastException on first use.
    */
   public final ExoPlayer player;
   /**
    * Passes false to Checks.checkArgument whenever the calling thread's looper differs from the
    * engine's application looper. This includes threads without a looper, for which myLooper
    * returns null.
    */
   public final void checkMainThread() {
      Checks.checkArgument(Looper.myLooper() == ((PlayerEngine)this.player).applicationLooper);
   }

   public ThreadCheckingPlayer(ExoPlayer player) {
      this.player = player;
      this.listenerMap = new IdentityHashMap();
   }

   @Override
   public final void seekToMediaItem(int index) {
      this.checkMainThread();
      ((PlayerEngine)this.player).seekToMediaItem(index);
   }

   @Override
   public final int getCurrentAdIndexInAdGroup() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).getCurrentAdIndexInAdGroup();
   }

   @Override
   public final void setMediaItem(MediaEntry mediaItem) {
      this.checkMainThread();
      ((PlayerEngine)this.player).setMediaItem(mediaItem);
   }

   @Override
   public final int getRepeatMode() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).getRepeatMode();
   }

   @Override
   public final void setTrackPreferences(TrackPreferences preferences) {
      this.checkMainThread();
      ((PlayerEngine)this.player).setTrackPreferences(preferences);
   }

   @Override
   public final PlaybackTimeline getTimeline() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).getTimeline();
   }

   @Override
   public final void seekForward() {
      this.checkMainThread();
      ((PlayerEngine)this.player).seekForward();
   }

   @Override
   public final void addMediaItem(MediaEntry mediaItem) {
      this.checkMainThread();
      ((PlayerEngine)this.player).addMediaItem(mediaItem);
   }

   /**
    * Checks the thread twice, here and through the engine's verifyThread, then reads the engine
    * field directly instead of calling a getter. The same pattern serves several getters below.
    */
   @Override
   public final boolean getShuffleModeEnabled() {
      this.checkMainThread();
      PlayerEngine engine = (PlayerEngine)this.player;
      engine.verifyThread();
      return engine.shuffleModeEnabled;
   }

   @Override
   public final void seekTo(long positionMs) {
      this.checkMainThread();
      ((PlayerEngine)this.player).seekTo(positionMs);
   }

   @Override
   public final void seekToNextMediaItem() {
      this.checkMainThread();
      ((PlayerEngine)this.player).seekToNextMediaItem();
   }

   @Override
   public final void seekToPreviousMediaItem() {
      this.checkMainThread();
      ((PlayerEngine)this.player).seekToPreviousMediaItem();
   }

   @Override
   public final void clearMediaItems() {
      this.checkMainThread();
      ((PlayerEngine)this.player).clearMediaItems();
   }

   @Override
   public final void setPlaybackSpeed(float speed) {
      this.checkMainThread();
      ((PlayerEngine)this.player).setPlaybackSpeed(speed);
   }

   @Override
   public final void setMediaItems(List mediaItems) {
      this.checkMainThread();
      ((PlayerEngine)this.player).setMediaItems(mediaItems);
   }

   @Override
   public final void seekToDefaultPosition() {
      this.checkMainThread();
      ((PlayerEngine)this.player).seekToDefaultPosition();
   }

   @Override
   public final long getCurrentPosition() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).getCurrentPosition();
   }

   public final void addMediaItems(int index, List mediaItems) {
      this.checkMainThread();
      ((PlayerEngine)this.player).addMediaItems(index, mediaItems);
   }

   /**
    * Inserts at index Integer.MAX_VALUE rather than at the current item count.
    */
   public final void appendMediaItems(List mediaItems) {
      this.checkMainThread();
      ((PlayerEngine)this.player).addMediaItems(Integer.MAX_VALUE, mediaItems);
   }

   /**
    * Without the timeline command both indices default to 0 and the timeline getters are not
    * called. Without the current-item command the item is null, both positions are 0 and both ad
    * indices are -1.
    */
   public final PositionSnapshot getPlayerInfo() {
      boolean canGetCurrentItem = this.isCommandAvailable(16);
      boolean canGetTimeline = this.isCommandAvailable(17);

      int mediaItemIndex;
      if(canGetTimeline) {
         mediaItemIndex = this.getCurrentMediaItemIndex();
      } else {
         mediaItemIndex = 0;
      }

      // Negative indices from the engine are rejected before use.
      Checks.checkArgument(mediaItemIndex >= 0);
      int periodIndex;
      if(canGetTimeline) {
         periodIndex = this.getCurrentPeriodIndex();
      } else {
         periodIndex = 0;
      }

      Checks.checkArgument(periodIndex >= 0);
      // With a non-empty timeline the item index must name an existing window. The period index
      // must also equal its own value constrained to that window's first and last period indices.
      if(canGetTimeline) {
         PlaybackTimeline timeline = this.getTimeline();
         if(!timeline.isEmpty()) {
            Checks.checkArgument(mediaItemIndex < timeline.getWindowCount());
            TimelineWindow window = timeline.getWindow(mediaItemIndex, new TimelineWindow(), 0L);
            Checks.checkArgument(periodIndex == NumberUtils.constrain(periodIndex, window.firstPeriodIndex, window.lastPeriodIndex));
         }
      }

      // The command flag is read once above, but each getter called here repeats the thread check.
      return new PositionSnapshot(null, mediaItemIndex, canGetCurrentItem?this.getCurrentMediaItem():null, null, periodIndex, canGetCurrentItem?this.getCurrentPosition():0L, canGetCurrentItem?this.getContentPosition():0L, canGetCurrentItem?this.getCurrentAdGroupIndex():-1, canGetCurrentItem?this.getCurrentAdIndexInAdGroup():-1);
   }

   /**
    * Assembles a SessionPosition timestamped with elapsedRealtime at call time, reusing
    * getPlayerInfo for the position part. Without the current-item command, playingAd is false and
    * duration, content duration and live offset take -9223372036854775807. Buffered position,
    * percentage, total buffered duration and content buffered position are then 0.
    */
   public final SessionPosition getState() {
      boolean canGetCurrentItem = this.isCommandAvailable(16);
      Object defaultPosition = SessionPosition.DEFAULT_POSITION;
      PositionSnapshot positionInfo = this.getPlayerInfo();
      boolean playingAd;
      if(canGetCurrentItem && this.isPlayingAd()) {
         playingAd = true;
      } else {
         playingAd = false;
      }

      long eventTimeMs = SystemClock.elapsedRealtime();
      long durationMs = canGetCurrentItem ? this.getDuration() : -9223372036854775807L;
      long bufferedPositionMs = canGetCurrentItem ? this.getBufferedPosition() : 0L;
      long contentDurationMs = -9223372036854775807L;
      ExoPlayer player = this.player;

      int bufferedPercentage;
      if(canGetCurrentItem) {
         this.checkMainThread();
         PlayerEngine engine = (PlayerEngine)player;
         // The engine repeats its own command check. If that fails, or either position equals
         // -9223372036854775807, the percentage is 0.
         if(engine.isCommandAvailable(16)) {
            long bufferedPosition = engine.getBufferedPosition();
            long duration = engine.getDuration();
            if(bufferedPosition != -9223372036854775807L && duration != -9223372036854775807L) {
               // A zero duration reports 100 without calling percent. Otherwise the result of
               // percent is limited to 0..100, so 130 would be reported as 100.
               bufferedPercentage = duration != 0L ? NumberUtils.constrain(NumberUtils.percent(bufferedPosition, duration), 0, 100) : 100;
            } else {
               bufferedPercentage = 0;
            }
         } else {
            bufferedPercentage = 0;
         }
      } else {
         bufferedPercentage = 0;
      }

      long totalBufferedDurationMs = canGetCurrentItem ? this.getTotalBufferedDuration() : 0L;

      // Offset of the current playback position from the live edge of the current window.
      long liveOffsetMs;
      if(canGetCurrentItem) {
         this.checkMainThread();
         PlayerEngine engine = (PlayerEngine)player;
         TimelineWindow window = engine.window;
         PlaybackTimeline timeline = engine.getTimeline();
         // Computed only for a non-empty timeline whose current window has a start time. The clock
         // is wall time when the window has no epoch offset, otherwise elapsedRealtime plus that
         // offset. For example, a clock reading of 10000 ms, a window start of 4000 and a content
         // position of 5000 give 1000.
         if(!timeline.isEmpty() && timeline.getWindow(engine.getCurrentMediaItemIndex(), window, 0L).windowStartTimeMs != -9223372036854775807L) {
            long epochOffset = window.elapsedRealtimeEpochOffsetMs;
            liveOffsetMs = (epochOffset == -9223372036854775807L ? System.currentTimeMillis() : SystemClock.elapsedRealtime() + epochOffset)
                    - window.windowStartTimeMs - engine.getContentPosition();
         } else {
            liveOffsetMs = -9223372036854775807L;
         }
      } else {
         liveOffsetMs = -9223372036854775807L;
      }

      if(canGetCurrentItem) {
         contentDurationMs = this.getContentDuration();
      }

      long contentBufferedPositionMs;
      if(canGetCurrentItem) {
         this.checkMainThread();
         contentBufferedPositionMs = ((PlayerEngine)player).getContentBufferedPosition();
      } else {
         contentBufferedPositionMs = 0L;
      }

      return new SessionPosition(positionInfo, playingAd, eventTimeMs, durationMs, bufferedPositionMs, bufferedPercentage, totalBufferedDurationMs, liveOffsetMs, contentDurationMs, contentBufferedPositionMs);
   }

   public final void increaseDeviceVolume() {
      this.checkMainThread();
      ((PlayerEngine)this.player).verifyThread();
   }

   public final void increaseDeviceVolumeWithFlags(int flags) {
      this.checkMainThread();
      ((PlayerEngine)this.player).verifyThread();
   }

   public final VideoSizeInfo getVideoSize() {
      this.checkMainThread();
      PlayerEngine engine = (PlayerEngine)this.player;
      engine.verifyThread();
      return engine.videoSize;
   }

   public final TimelineSnapshot getCurrentTimeline() {
      this.checkMainThread();
      PlayerEngine engine = (PlayerEngine)this.player;
      engine.verifyThread();
      return engine.timelineSnapshot;
   }

   public final long getBufferedPosition() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).getBufferedPosition();
   }

   @Override
   public final MediaEntry getCurrentMediaItem() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).getCurrentMediaItem();
   }

   public final long getContentDuration() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).getContentDuration();
   }

   @Override
   public final int getPlaybackState() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).getPlaybackState();
   }

   /**
    * Returns null, without asking the engine for the item, when command 16 is unavailable, the
    * same check getPlayerInfo uses for canGetCurrentItem.
    */
   public final MediaEntry getCurrentMediaItemSafe() {
      if(this.isCommandAvailable(16)) {
         return this.getCurrentMediaItem();
      }

      return null;
   }

   @Override
   public final void prepare() {
      this.checkMainThread();
      ((PlayerEngine)this.player).prepare();
   }

   /**
    * Falls back in order: the engine timeline when command 17 is available, then a
    * CurrentItemTimeline over this wrapper when only a current item can be read, then the shared
    * empty timeline.
    */
   public final PlaybackTimeline getTimelineSafe() {
      if(this.isCommandAvailable(17)) {
         return this.getTimeline();
      }

      if(this.getCurrentMediaItemSafe() != null) {
         return new CurrentItemTimeline(this);
      }

      return PlaybackTimeline.EMPTY;
   }

   @Override
   public final void setVolume(float volume) {
      this.checkMainThread();
      ((PlayerEngine)this.player).setVolume(volume);
   }

   public final AudioAttributesInfo getAudioAttributes() {
      this.checkMainThread();
      PlayerEngine engine = (PlayerEngine)this.player;
      engine.verifyThread();
      return engine.audioAttributes;
   }

   @Override
   public final void setMediaItemsWithStart(List mediaItems, int startIndex, long startPositionMs) {
      this.checkMainThread();
      ((PlayerEngine)this.player).setMediaItemsWithStart(mediaItems, startIndex, startPositionMs);
   }

   public final int getDeviceVolume() {
      this.checkMainThread();
      ((PlayerEngine)this.player).verifyThread();
      return 0;
   }

   @Override
   public final PlaybackException getPlayerError() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).getPlayerError();
   }

   public final long getDuration() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).getDuration();
   }

   @Override
   public final void setPlayWhenReady(boolean playWhenReady) {
      this.checkMainThread();
      ((PlayerEngine)this.player).setPlayWhenReady(playWhenReady);
   }

   /**
    * Returns the engine's media metadata only when command 18 is available, otherwise the shared
    * empty metadata.
    */
   public final MediaMetadataInfo getDeviceInfoSafe() {
      if(this.isCommandAvailable(18)) {
         this.checkMainThread();
         PlayerEngine engine = (PlayerEngine)this.player;
         engine.verifyThread();
         return engine.mediaMetadata;
      }

      return MediaMetadataInfo.EMPTY;
   }

   @Override
   public final boolean isPlayingAd() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).isPlayingAd();
   }

   public final TrackSelectionParams getTrackSelectionParameters() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).getTrackSelectionParameters();
   }

   @Override
   public final void setRepeatMode(int repeatMode) {
      this.checkMainThread();
      ((PlayerEngine)this.player).setRepeatMode(repeatMode);
   }

   /**
    * Returns the engine's playlist metadata after both thread checks.
    */
   public final MediaMetadataInfo getDeviceVolumeSafe() {
      this.checkMainThread();
      PlayerEngine engine = (PlayerEngine)this.player;
      engine.verifyThread();
      return engine.playlistMetadata;
   }

   /**
    * Also thread-checked, so getPlayerInfo, getState and the Safe accessors fail the check off the
    * application thread even on paths that would only return defaults.
    */
   @Override
   public final boolean isCommandAvailable(int command) {
      this.checkMainThread();
      return ((PlayerEngine)this.player).isCommandAvailable(command);
   }

   public final int getDeviceVolumeCountInternal() {
      this.checkMainThread();
      PlayerEngine engine = (PlayerEngine)this.player;
      engine.verifyThread();
      return engine.deviceVolumeCount;
   }

   @Override
   public final long getContentPosition() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).getContentPosition();
   }

   public final void decreaseDeviceVolume() {
      this.checkMainThread();
      ((PlayerEngine)this.player).verifyThread();
   }

   @Override
   public final long getTotalBufferedDuration() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).getTotalBufferedDuration();
   }

   public final void decreaseDeviceVolumeWithFlags(int flags) {
      this.checkMainThread();
      ((PlayerEngine)this.player).verifyThread();
   }

   @Override
   public final void seekToNext() {
      this.checkMainThread();
      ((PlayerEngine)this.player).seekToNext();
   }

   public final boolean isPlayingAdInternal() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).isPlayingAdInternal();
   }

   @Override
   public final void setMediaItemWithStart(MediaEntry mediaItem, long startPositionMs) {
      this.checkMainThread();
      ((PlayerEngine)this.player).setMediaItemWithStart(mediaItem, startPositionMs);
   }

   public final boolean isCommandAvailableSafe() {
      if(this.isCommandAvailable(23)) {
         this.checkMainThread();
         ((PlayerEngine)this.player).verifyThread();
      }

      return false;
   }

   @Override
   public final boolean getPlayWhenReady() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).getPlayWhenReady();
   }

   /**
    * Returns the suppressed flag of the engine's current playback info after both thread checks.
    */
   public final boolean getPlaybackSuppressionReason() {
      this.checkMainThread();
      PlayerEngine engine = (PlayerEngine)this.player;
      engine.verifyThread();
      return engine.playbackInfo.suppressed;
   }

   @Override
   public final void setShuffleModeEnabled(boolean shuffleModeEnabled) {
      this.checkMainThread();
      ((PlayerEngine)this.player).setShuffleModeEnabled(shuffleModeEnabled);
   }

   public final boolean isPlayingIdle() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).isPlayingIdle();
   }

   @Override
   public final void seekToPrevious() {
      this.checkMainThread();
      ((PlayerEngine)this.player).seekToPrevious();
   }

   /**
    * Pauses by setting playWhenReady to false; play sets the same flag to true.
    */
   public final void pauseInternal() {
      this.checkMainThread();
      ((PlayerEngine)this.player).setPlayWhenReady(false);
   }

   @Override
   public final TrackGroups getCurrentTracks() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).getCurrentTracks();
   }

   /**
    * Passes index and index + 1 as the range bounds, a range one item wide.
    */
   public final void removeMediaItemAt(int index) {
      this.checkMainThread();
      ((PlayerEngine)this.player).removeMediaItems(index, index + 1);
   }

   @Override
   public final int getCurrentPeriodIndex() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).getCurrentPeriodIndex();
   }

   public final void replaceMediaItems(int fromIndex, int toIndex, List mediaItems) {
      this.checkMainThread();
      ((PlayerEngine)this.player).replaceMediaItems(fromIndex, toIndex, mediaItems);
   }

   @Override
   public final void stop() {
      this.checkMainThread();
      ((PlayerEngine)this.player).stop();
   }

   @Override
   public final void setPlaylistMetadata(MediaMetadataInfo metadata) {
      this.checkMainThread();
      ((PlayerEngine)this.player).setPlaylistMetadata(metadata);
   }

   public final void setDeviceMutedWithFlags(int flags, boolean muted) {
      this.checkMainThread();
      ((PlayerEngine)this.player).verifyThread();
   }

   @Override
   public final void release() {
      this.checkMainThread();
      ((PlayerEngine)this.player).releasePlayer();
   }

   public final void setShuffleModeInternal(boolean enabled) {
      this.checkMainThread();
      ((PlayerEngine)this.player).verifyThread();
   }

   @Override
   public final void play() {
      this.checkMainThread();
      ((PlayerEngine)this.player).setPlayWhenReady(true);
   }

   public final void setDeviceVolume(int volume) {
      this.checkMainThread();
      ((PlayerEngine)this.player).verifyThread();
   }

   /**
    * Reads the engine's volume field directly, while setVolume goes through the engine method.
    */
   @Override
   public final float getVolume() {
      this.checkMainThread();
      PlayerEngine engine = (PlayerEngine)this.player;
      engine.verifyThread();
      return engine.volume;
   }

   public final void setDeviceVolumeWithFlags(int volume, int flags) {
      this.checkMainThread();
      ((PlayerEngine)this.player).verifyThread();
   }

   @Override
   public final void seekBack() {
      this.checkMainThread();
      ((PlayerEngine)this.player).seekBack();
   }

   public final void setVideoSurfaceHolderInternal(SurfaceHolder holder) {
      this.checkMainThread();
      PlayerEngine engine = (PlayerEngine)this.player;
      engine.verifyThread();
      // A null holder detaches output: surface callbacks are removed, the output is cleared and
      // the size is reported as 0 by 0.
      if(holder == null) {
         engine.verifyThread();
         engine.removeSurfaceCallbacks();
         engine.setVideoOutput(null);
         engine.updateSurfaceSize(0, 0);
         return;
      }

      // Existing surface callbacks are removed first. Then the new holder is recorded as owned and
      // registered with the engine's surface callback.
      engine.removeSurfaceCallbacks();
      engine.ownsSurfaceHolder = true;
      engine.surfaceHolder = holder;
      holder.addCallback(engine.surfaceCallback);
      Surface surface = holder.getSurface();
      // The surface is used only if present and valid, together with the holder's current frame
      // size. Otherwise output is cleared and 0 by 0 is reported, as for a null holder.
      if(surface != null && surface.isValid()) {
         engine.setVideoOutput(surface);
         Rect surfaceFrame = holder.getSurfaceFrame();
         engine.updateSurfaceSize(surfaceFrame.width(), surfaceFrame.height());
         return;
      }

      engine.setVideoOutput(null);
      engine.updateSurfaceSize(0, 0);
   }

   @Override
   public final int getCurrentAdGroupIndex() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).getCurrentAdGroupIndex();
   }

   @Override
   public final int getCurrentMediaItemIndex() {
      this.checkMainThread();
      return ((PlayerEngine)this.player).getCurrentMediaItemIndex();
   }
}
