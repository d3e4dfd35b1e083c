package unnamed;

/** The "fmt " chunk of a WAV file. */
public final class AudioFormatInfo {
    public int channelCount;
    public int sampleRate;
    public int byteRate;
    public int bitsPerSample;
}
