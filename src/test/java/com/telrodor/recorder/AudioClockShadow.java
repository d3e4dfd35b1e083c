package com.telrodor.recorder;

import android.media.AudioTrack;
import android.os.SystemClock;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * Robolectric's AudioTrack plays all it is given at once; this one plays it in step with the clock
 * (robolectric.properties applies it to every test), so the in-app player advances as long as the
 * main looper is idled for.
 */
@Implements(AudioTrack.class)
public class AudioClockShadow extends ShadowAudioTrack {
    @RealObject AudioTrack track;
    long playedFrames;
    long playingSinceMs = -1;

    long framesNow() {
        long running = playingSinceMs < 0 ? 0 : (SystemClock.uptimeMillis() - playingSinceMs) * track.getSampleRate() / 1000;
        return playedFrames + running;
    }

    @Implementation
    @Override
    protected void play() {
        super.play();
        if (playingSinceMs < 0) {
            playingSinceMs = SystemClock.uptimeMillis();
        }
    }

    @Implementation
    protected void native_pause() {
        playedFrames = framesNow();
        playingSinceMs = -1;
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        playedFrames = 0;
        playingSinceMs = playingSinceMs < 0 ? -1 : SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        return (int) Math.min(super.getPlaybackHeadPosition(), framesNow());
    }
}
