/*
 * Wraps an ExoPlayer, registers itself as that player's listener, and turns commands and player
 * callbacks into a published playback state. handleCommand maps each command to a seek, play or
 * pause, a repeat change or a stop, and loadDescriptor swaps in a media source backed by a file
 * descriptor. publishState reads the player and writes Idle, Error or Ready to playbackStateFlow,
 * while onPlayerError and onMediaItemTransition write Error and Loading directly. loadDescriptor
 * sets currentSource, and onEvents closes it once the player's current item no longer matches it.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Playback state holder fed by player listener callbacks; publishes the current playback
 * state and whether the system holds playback back.
 */
public final class RecorderPlaybackController implements Player.Listener {

    public final ExoPlayer exoPlayer;

    /**
     * Starts as Idle; playbackState exposes it read-only.
     */
    public final MutableStateFlow playbackStateFlow = StateFlowKt.MutableStateFlow(PlaybackIdle.INSTANCE);
    public final StateFlow playbackState = FlowKt.asStateFlow(playbackStateFlow);

    /**
     * Starts as false until the first suppression-reason callback.
     */
    public final MutableStateFlow suppressedFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final StateFlow suppressedState = FlowKt.asStateFlow(suppressedFlow);

    /**
     * Data source for the loaded descriptor. loadDescriptor replaces it and closes the old one,
     * and onEvents closes and clears it when the current item's id no longer matches.
     */
    public FileDescriptorSource currentSource;

    // Incremented whenever the reported player events contain a position discontinuity.
    public long discontinuityCount;

    // Time of the last relative seek; seeks repeated within 500 ms use a larger step.
    public long lastSeekTimeMs;
    /**
     * Counts consecutive quick seeks; seekBy turns it into a step multiplier and resets it to 0
     * after a gap of 500 ms or more.
     */
    public int seekStep;

    public RecorderPlaybackController(ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
        // Registering here makes the player deliver its events to the callbacks below.
        exoPlayer.addListener(this);
    }

    public final void handleCommand(PlayerCommand command) {
        // Singleton commands are matched with equals and SeekToCommand by type; anything else ends
        // in noBranchMatched.
        if (command.equals(SeekBackCommand.INSTANCE)) {
            seekBy(-5);
            return;
        }
        if (command.equals(SeekForwardCommand.INSTANCE)) {
            seekBy(5);
            return;
        }
        if (command.equals(TogglePlayCommand.INSTANCE)) {
            ExoPlayer player = exoPlayer;
            // Without a loaded item there is nothing to play or pause, so the toggle does nothing.
            if (player.getCurrentMediaItem() == null) return;
            // An ended player counts as not playing, so this toggle starts it again.
            if (player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED) player.setPlayWhenReady(false);
            else {
                // At or within 1 ms of the end, for example position 59,999 of a 60,000 ms track,
                // playback restarts from 0 instead of resuming at the end; a duration of 0 skips
                // this check.
                if (getDurationMs() > 0 && player.getCurrentPosition() >= getDurationMs() - 1) {
                    player.seekTo(player.getCurrentMediaItemIndex(), 0L);
                }
                // An idle player, for example after stop or a load without autoPlay, must be
                // prepared again before it can play.
                if (player.getPlaybackState() == Player.STATE_IDLE) player.prepare();
                player.setPlayWhenReady(true);
            }
            return;
        }
        if (command.equals(ToggleRepeatCommand.INSTANCE)) {
            ExoPlayer player = exoPlayer;
            // Repeat off becomes repeat one, and any other mode becomes off.
            player.setRepeatMode(player.getRepeatMode() == Player.REPEAT_MODE_OFF ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
            return;
        }
        if (command.equals(StopCommand.INSTANCE)) {
            ExoPlayer player = exoPlayer;
            // Stopping and then clearing leaves no current item, so publishState emits Idle.
            player.stop();
            player.clearMediaItems();
            publishState();
            return;
        }
        if (command instanceof SeekToCommand) {
            // The target is clamped to the track by seekTo.
            seekTo(((SeekToCommand) command).positionMs);
            return;
        }
        WhenErrors.noBranchMatched();
    }

    /**
     * With autoPlay false and the same mediaId already loaded, the new descriptor is closed and
     * nothing else changes. Otherwise the player is stopped, the previous source is closed and the
     * descriptor is wrapped in a new source.
     */
    public final void loadDescriptor(MediaItem mi, ParcelFileDescriptor pfd, boolean autoPlay)
            throws IOException {
        ExoPlayer player = exoPlayer;
        if (!autoPlay) {
            MediaItem currentItem = player.getCurrentMediaItem();
            if (Objects2.equal(currentItem != null ? currentItem.mediaId : null, mi.mediaId)) {
                pfd.close();
                return;
            }
        }
        MediaItem currentItem = player.getCurrentMediaItem();
        // Repeat is turned off (0) only when switching to a different id, so reloading the same
        // item keeps its repeat mode.
        if (!Objects2.equal(currentItem != null ? currentItem.mediaId : null, mi.mediaId)) {
            player.setRepeatMode(0);
        }
        // Stopping first means the old source is closed only after the player has stopped.
        player.stop();
        FileDescriptorSource stale = currentSource;
        if (stale != null) stale.close();
        // The source keeps the item's mediaId so that onEvents can tell whether the player still
        // plays this item.
        currentSource = new FileDescriptorSource(Objects.requireNonNull(mi.mediaId), pfd);
        MediaSource source = new ProgressiveMediaSource.Factory(currentSource, new DefaultExtractorsFactory()).createMediaSource(mi);
        List mrs = Collections.singletonList(source);
        // No start index or position is given: the list starts at its beginning.
        player.setMediaSources(mrs, true);
        // Without autoPlay the player is left unprepared; TogglePlayCommand prepares it later.
        player.setPlayWhenReady(autoPlay);
        if (autoPlay) {
            player.prepare();
        }
        publishState();
    }

    public final void seekBy(int deltaSeconds) {
        ExoPlayer player = exoPlayer;
        if (player.getCurrentMediaItem() == null) return;
        long now = System.currentTimeMillis();
        if (lastSeekTimeMs + 500 > now) {
            int step = seekStep;
            // The multiplier grows over a quick series: step 0 or 1 gives 1, step 2 to 4 gives 2,
            // and step 5 and up gives 3. For example, a delta of -5 at step 5 moves -15,000 ms.
            int multi = step > 4 ? 3 : step > 1 ? 2 : 1;
            seekStep = step + 1;
            lastSeekTimeMs = now;
            long target = player.getCurrentPosition() + deltaSeconds * multi * 1000;
            seekTo(target);
            return;
        }
        // A gap of 500 ms or more starts a new series with a single step.
        seekStep = 0;
        lastSeekTimeMs = now;
        long target = player.getCurrentPosition() + deltaSeconds * 1000;
        seekTo(target);
    }

    public final void seekTo(long positionMs) {
        ExoPlayer player = exoPlayer;
        if (player.getCurrentMediaItem() == null) return;
        Long durationMs = getDurationMs();
        if (!(durationMs != null && durationMs > 0)) durationMs = null;
        // Clamps the target to the range 0 to duration. For example, -3,000 becomes 0, and 90,000
        // on a 60,000 ms track becomes 60,000. An unknown duration of 0 keeps only the lower
        // bound.
        long target = RangesKt.coerceIn(positionMs, 0L, durationMs != null ? durationMs : Long.MAX_VALUE);
        player.seekTo(player.getCurrentMediaItemIndex(), target);
    }

    /**
     * Prefers the player's duration. A negative value, as ExoPlayer reports when the duration is
     * unset, falls back to the item's metadata duration and then to 0.
     */
    public final long getDurationMs() {
        ExoPlayer player = exoPlayer;
        long exoDurationMs = player.getDuration();
        Long exoDurationMsOrNull = exoDurationMs >= 0 ? exoDurationMs : null;
        if (exoDurationMsOrNull != null) return exoDurationMsOrNull;
        Long mediaItemDurationMsOrNull = null;
        MediaItem mediaItem = player.getCurrentMediaItem();
        if (mediaItem != null) {
            MediaMetadata metadata = mediaItem.mediaMetadata;
            if (metadata != null) mediaItemDurationMsOrNull = metadata.durationMs;
        }
        return mediaItemDurationMsOrNull != null ? mediaItemDurationMsOrNull : 0;
    }

    /**
     * With no item the state is Idle, and with a player error it is Error with that error's code.
     * Otherwise it is Ready, holding the position floored at 0, the duration, the title or an
     * empty string, the discontinuity count, and a playing flag that is false once playback has
     * ended.
     */
    public final void publishState() {
        ExoPlayer player = exoPlayer;
        MediaItem currentItem = player.getCurrentMediaItem();
        PlaybackState nextState;
        PlaybackException exoError = player.getPlayerError();
        if (currentItem == null) nextState = PlaybackIdle.INSTANCE;
        else if (exoError != null) {
            nextState = new PlaybackError(exoError.errorCode, currentItem.mediaId);
        } else {
            long position;
            CharSequence title;
            String titleText;
            nextState = new PlaybackReady(
                    currentItem.mediaId,
                    player.getRepeatMode(),
                    (position = player.getCurrentPosition()) < 0 ? 0L : position,
                    getDurationMs(),
                    (titleText = (title = currentItem.mediaMetadata.title) != null ? title.toString() : null) == null ? "" : titleText,
                    discontinuityCount,
                    player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED
            );
        }
        playbackStateFlow.setValue(nextState);
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        String mediaId = null;
        Log.e("SmartRecorder", "onPlayerError: " + error);
        MediaItem currentItem = exoPlayer.getCurrentMediaItem();
        if (currentItem != null) mediaId = currentItem.mediaId;
        // Error is written even when no item is loaded, in which case the id is null; a later
        // publishState can replace it.
        PlaybackState nextState = new PlaybackError(error.errorCode, mediaId);
        playbackStateFlow.setValue(nextState);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int suppressionReason) {
        // suppressedFlow becomes true for any suppression reason and false for none.
        Boolean newValue = (suppressionReason != Player.PLAYBACK_SUPPRESSION_REASON_NONE);
        suppressedFlow.setValue(newValue);
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        String incomingId = null;
        String currentSourceId = currentSource != null ? currentSource.mediaId : null;
        MediaItem mediaItem = player.getCurrentMediaItem();
        if (mediaItem != null) incomingId = mediaItem.mediaId;

        // A mismatch includes the player having no current item; currentSource is closed and
        // dropped so the next load starts fresh.
        if (!Objects2.equal(currentSourceId, incomingId)) {
            if (currentSource != null) {
                currentSource.close();
            }
            currentSource = null;
        }

        if (events.contains(Player.EVENT_POSITION_DISCONTINUITY)) {
            discontinuityCount += 1;
        }

        // Only these events republish.
        if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED, Player.EVENT_IS_PLAYING_CHANGED,
                Player.EVENT_POSITION_DISCONTINUITY, Player.EVENT_TIMELINE_CHANGED)) {
            publishState();
        }
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // Every item transition, including one to no item, publishes Loading with the new id or
        // null.
        PlaybackLoading nextState = new PlaybackLoading(mediaItem != null ? mediaItem.mediaId : null);
        playbackStateFlow.setValue(nextState);
    }
}
