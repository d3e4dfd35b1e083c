package com.telrodor.recorder.audio;

/** Receives the skip-silence level (0..1) that the level bars of visual.SpectrumView set. */
public interface SkipLevelListener {
    void setSkipLevel(float level);
}
