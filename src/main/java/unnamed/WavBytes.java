package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * The recorder's WAV layout: a 60-byte header (RIFF, a 16-bit PCM "fmt " chunk, an "idit" chunk
 * with the start time in seconds, the "data" chunk header), the audio, then a LIST INFO chunk with
 * the title (INAM).
 */
public final class WavBytes {
    public static byte[] header(long dataLength, int listLength, short channels, int sampleRate, long createdSeconds) {
        ByteBuffer header = ByteBuffer.allocate(60).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (52L + dataLength + listLength));
        header.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16);
        header.putShort((short) 1).putShort(channels).putInt(sampleRate).putInt(sampleRate * channels * 2);
        header.putShort((short) (channels * 2)).putShort((short) 16);
        header.put("idit".getBytes(StandardCharsets.US_ASCII)).putInt(8).putLong(createdSeconds);
        header.put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) dataLength);
        return header.array();
    }

    /**
     * The LIST chunk of a title. Its size counts "INFO" and the entry after it; the name is
     * NUL-terminated and padded to an even length.
     */
    public static byte[] listChunk(String title) {
        byte[] name = title.getBytes(StandardCharsets.UTF_8);
        int nameSize = (name.length + 2) & ~1;
        ByteBuffer list = ByteBuffer.allocate(20 + nameSize).order(ByteOrder.LITTLE_ENDIAN);
        list.put("LIST".getBytes(StandardCharsets.US_ASCII)).putInt(12 + nameSize);
        list.put("INFOINAM".getBytes(StandardCharsets.US_ASCII)).putInt(nameSize).put(name);
        return list.array();
    }
}
