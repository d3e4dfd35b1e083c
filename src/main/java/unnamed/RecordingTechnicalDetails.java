/*
 * Immutable value holding a recording's location label and four audio format integers, with
 * field-by-field equality, hashing and text form. LocationLabel reads locationLabel from it
 * through TechnicalDetailsState.place.
 */
package unnamed;

public final class RecordingTechnicalDetails {
    public final String locationLabel;
    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;
    public final int byteRate;

    public RecordingTechnicalDetails(int sampleRate, int channels, int bitsPerSample, int byteRate, String locationLabel) {
        this.locationLabel = locationLabel;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.byteRate = byteRate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordingTechnicalDetails)) {
            return false;
        }
        RecordingTechnicalDetails other = (RecordingTechnicalDetails) obj;
        // Equal only when the label and all four integers match; the order of checks has no effect
        // on the result.
        return Objects2.equal(this.locationLabel, other.locationLabel) && this.sampleRate == other.sampleRate && this.channels == other.channels && this.bitsPerSample == other.bitsPerSample && this.byteRate == other.byteRate;
    }

    @Override
    public final int hashCode() {
        // Folds the label hash (0 for null), sampleRate, channels and bitsPerSample through
        // IntHashes.combine with factor 31, then adds byteRate's hash. It uses the same five
        // fields as equals, so equal objects hash equally.
        int combined = IntHashes.combine(this.bitsPerSample, IntHashes.combine(this.channels, IntHashes.combine(this.sampleRate, (this.locationLabel == null ? 0 : this.locationLabel.hashCode()) * 31, 31), 31), 31);
        return Integer.hashCode(this.byteRate) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RecordingTechnicalDetails(locationLabel=");
        sb.append(this.locationLabel);
        sb.append(", sampleRate=");
        sb.append(this.sampleRate);
        sb.append(", channels=");
        sb.append(this.channels);
        sb.append(", bitsPerSample=");
        sb.append(this.bitsPerSample);
        sb.append(", byteRate=");
        return sb.append(this.byteRate).append(")").toString();
    }
}
