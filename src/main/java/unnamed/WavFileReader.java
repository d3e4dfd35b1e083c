package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public final class WavFileReader {
    public long ditValue;
    public long dataSize;
    public AudioFormatInfo format;
    public String title;

    public final void parse(FileChannel channel) throws IOException {
        HashMap<String, ChunkInfo> chunkTable = readChunkTable(channel);
        ChunkInfo chunkFormat = chunkTable.get("fmt ");
        if (chunkFormat != null) {
            if (!fitsInChannel(channel, chunkFormat) || chunkFormat.size < 16L) {
                ErrorLog.report("WAV format chunk is truncated");
                return;
            }
            int size = (int)chunkFormat.size;
            ByteBuffer buffer = ByteBuffer.allocate(size);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            channel.position(chunkFormat.offset);
            channel.read(buffer);
            byte[] bytes = buffer.array();
            bytes.getClass();
            ByteBuffer audioFormatBuffer = ByteBuffer.allocate(2);
            audioFormatBuffer.order(ByteOrder.LITTLE_ENDIAN);
            audioFormatBuffer.put(bytes, 0, 2);
            if (audioFormatBuffer.getShort(0) != 1) {
                CoroutineUtils.error("Compressed WAV files are not supported.");
                return;
            }
            ByteBuffer channelCountBuffer = ByteBuffer.allocate(2);
            channelCountBuffer.order(ByteOrder.LITTLE_ENDIAN);
            channelCountBuffer.put(bytes, 2, 2);
            short channelCount = channelCountBuffer.getShort(0);
            ByteBuffer sampleRateBuffer = ByteBuffer.allocate(4);
            sampleRateBuffer.order(ByteOrder.LITTLE_ENDIAN);
            sampleRateBuffer.put(bytes, 4, 4);
            int sampleRate = sampleRateBuffer.getInt(0);
            ByteBuffer byteRateBuffer = ByteBuffer.allocate(4);
            byteRateBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteRateBuffer.put(bytes, 8, 4);
            int byteRate = byteRateBuffer.getInt(0);
            ByteBuffer bitsPerSampleBuffer = ByteBuffer.allocate(2);
            bitsPerSampleBuffer.order(ByteOrder.LITTLE_ENDIAN);
            bitsPerSampleBuffer.put(bytes, 14, 2);
            short bitsPerSample = bitsPerSampleBuffer.getShort(0);
            AudioFormatInfo format = new AudioFormatInfo();
            format.channelCount = channelCount;
            format.sampleRate = sampleRate;
            format.byteRate = byteRate;
            format.bitsPerSample = bitsPerSample;
            this.format = format;
        }
        ChunkInfo idChunk = chunkTable.get("idit");
        if (idChunk != null) {
            if (!fitsInChannel(channel, idChunk)) {
                ErrorLog.report("WAV idit chunk is truncated");
                return;
            }
            int ditSize = (int)idChunk.size;
            ByteBuffer ditBuffer = ByteBuffer.allocate(ditSize);
            ditBuffer.order(ByteOrder.LITTLE_ENDIAN);
            channel.position(idChunk.offset);
            channel.read(ditBuffer);
            byte[] ditBytes = ditBuffer.array();
            ditBytes.getClass();
            ByteBuffer longBuffer = ByteBuffer.allocate(8);
            longBuffer.order(ByteOrder.LITTLE_ENDIAN);
            longBuffer.put(ditBytes, 0, Math.min(ditBytes.length, 8));
            this.ditValue = longBuffer.getLong(0);
        }
        ChunkInfo dataChunk = chunkTable.get("data");
        if (dataChunk != null) {
            long chunkSize = dataChunk.size;
            long chunkOffset = dataChunk.offset;
            if (chunkOffset > channel.size() || chunkSize > channel.size() - chunkOffset) {
                ErrorLog.report("WAV audio data is truncated");
                return;
            }
            this.dataSize = chunkSize;
        }
        ChunkInfo listChunk = chunkTable.get("listinfo");
        if (listChunk != null) {
            if (!fitsInChannel(channel, listChunk) || listChunk.size < 8L) {
                ErrorLog.report("WAV list chunk is truncated");
                return;
            }
            int listSize = (int)listChunk.size;
            ByteBuffer listBuffer = ByteBuffer.allocate(listSize);
            listBuffer.order(ByteOrder.LITTLE_ENDIAN);
            channel.position(listChunk.offset);
            channel.read(listBuffer);
            byte[] listBytes = listBuffer.array();
            listBytes.getClass();
            byte[] firstFourBytes = Arrays.copyOfRange(listBytes, 0, 4);
            String fourCc = new String(firstFourBytes, StandardCharsets.US_ASCII);
            if (fourCc.equals("INAM")) {
                ByteBuffer sizeBuffer = ByteBuffer.allocate(4);
                sizeBuffer.order(ByteOrder.LITTLE_ENDIAN);
                byte[] sizeBytes = Arrays.copyOfRange(listBytes, 4, 8);
                sizeBuffer.put(sizeBytes);
                int nameSize = sizeBuffer.getInt(0);
                if (nameSize < 0 || listBytes.length <= 8) {
                    ErrorLog.report("WAV list chunk is truncated");
                    return;
                }
                int nameEnd = (int)Math.min((long)nameSize + 7L, (long)(listBytes.length - 1));
                byte[] nameBytes = Arrays.copyOfRange(listBytes, 8, nameEnd + 1);
                String tempTitle = new String(nameBytes, StandardCharsets.UTF_8);
                char[] chars = new char[]{'\u0000'};
                // Strip trailing NUL characters from the name.
                CharSequence trimmed = "";
                for (int index = tempTitle.length() - 1; index >= 0; index--) {
                    char current = tempTitle.charAt(index);
                    boolean matches = false;
                    for (char candidate : chars) {
                        if (current == candidate) {
                            matches = true;
                            break;
                        }
                    }
                    if (!matches) {
                        trimmed = tempTitle.subSequence(0, index + 1);
                        break;
                    }
                }
                title = trimmed.toString();
            }
        }
    }

    private static boolean fitsInChannel(FileChannel channel, ChunkInfo chunk) throws IOException {
        long channelSize = channel.size();
        return chunk.size >= 0L && chunk.size <= Integer.MAX_VALUE
                && chunk.offset >= 0L && chunk.offset <= channelSize
                && chunk.size <= channelSize - chunk.offset;
    }

    public final HashMap readChunkTable(FileChannel channel) throws IOException {
        channel.position(0L);
        ByteBuffer riffSizeBuffer = ByteBuffer.allocate(4);
        riffSizeBuffer.order(ByteOrder.LITTLE_ENDIAN);
        channel.read(riffSizeBuffer);
        byte[] riffBytes = riffSizeBuffer.array();
        riffBytes.getClass();
        String riffFourCc = new String(riffBytes, StandardCharsets.US_ASCII);
        if (!riffFourCc.equals("RIFF")) {
            ErrorLog.report("Not a qualified RIFF file provided");
            return null;
        }
        riffSizeBuffer.clear();
        channel.read(riffSizeBuffer);
        riffSizeBuffer.clear();
        channel.read(riffSizeBuffer);
        byte[] waveSizeBytes = riffSizeBuffer.array();
        waveSizeBytes.getClass();
        String waveFourCc = new String(waveSizeBytes, StandardCharsets.US_ASCII);
        if (!waveFourCc.equals("WAVE")) {
            ErrorLog.report("Not a WAVE file type");
            return null;
        }
        HashMap<String, ChunkInfo> chunkTable = new HashMap<>();
        ByteBuffer idBuffer = ByteBuffer.allocate(2);
        idBuffer.order(ByteOrder.LITTLE_ENDIAN);
        int chunkIndex = 1;
        while (channel.read(idBuffer) > 0) {
            if (idBuffer.get(0) == 0 && idBuffer.get(1) == 0) {
            } else {
                byte[] firstHalfBytes = idBuffer.array();
                firstHalfBytes.getClass();
                String firstHalf = new String(firstHalfBytes, StandardCharsets.US_ASCII);
                String firstHalfLower = firstHalf.toLowerCase(Locale.ROOT);
                firstHalfLower.getClass();
                idBuffer.clear();
                if (channel.read(idBuffer) > 0) {
                    byte[] secondHalfBytes = idBuffer.array();
                    secondHalfBytes.getClass();
                    String secondHalf = new String(secondHalfBytes, StandardCharsets.US_ASCII);
                    String secondHalfLower = secondHalf.toLowerCase(Locale.ROOT);
                    secondHalfLower.getClass();
                    String chunkId = firstHalfLower.concat(secondHalfLower);
                    riffSizeBuffer.clear();
                    if (channel.read(riffSizeBuffer) <= 0) {
                        break;
                    }
                    long chunkSize = 0xFFFFFFFFL & (long)riffSizeBuffer.getInt(0);
                    if (dataSize != 0L && chunkId.equals("data")) {
                        chunkSize = dataSize;
                    }
                    if (chunkId.equals("list")) {
                        riffSizeBuffer.clear();
                        if (channel.read(riffSizeBuffer) <= 0) {
                            break;
                        }
                        byte[] listSubId = riffSizeBuffer.array();
                        listSubId.getClass();
                        String listSubIdStr = new String(listSubId, StandardCharsets.US_ASCII);
                        String listSubIdLower = listSubIdStr.toLowerCase(Locale.ROOT);
                        listSubIdLower.getClass();
                        chunkId = chunkId.concat(listSubIdLower);
                        // The list's size counts its form type, which was just read.
                        chunkSize -= 4L;
                    }
                    long chunkOffset = channel.position();
                    int nextIndex = chunkIndex + 1;
                    ChunkInfo chunkInfo = new ChunkInfo();
                    chunkInfo.index = chunkIndex;
                    chunkInfo.size = chunkSize;
                    chunkInfo.offset = chunkOffset;
                    chunkTable.put(chunkId, chunkInfo);
                    // Chunks are word-aligned, so skip the pad byte after odd-sized chunks.
                    long jumpTarget = chunkOffset + chunkSize;
                    if (jumpTarget % 2 == 1) {
                        jumpTarget++;
                    }
                    channel.position(jumpTarget);
                    chunkIndex = nextIndex;
                    idBuffer.clear();
                }
            }
        }
        return chunkTable;
    }
}
