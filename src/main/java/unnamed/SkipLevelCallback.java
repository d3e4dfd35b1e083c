package unnamed;

/**
 * Told the new skip level, in [0, 1], when a drag on a SpectrumView ends.
 */
public interface SkipLevelCallback {
    void onSkipLevelChanged(float skipLevel);
}
