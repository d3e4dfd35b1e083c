package com.telrodor.recorder;

import android.media.AudioRecord;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * The start's microphone (a device Robolectric lacks): it gives Robolectric's AudioRecord the
 * 16-bit samples of a WAV file's first channel, then silence, at the pace of real time, for reads
 * into a direct buffer or a short[].
 */
final class WavMicrophone implements ShadowAudioRecord.AudioRecordSourceProvider {
    private final ShortBuffer samples;

    /** A null path gives silence. */
    WavMicrophone(Path wav) throws IOException {
        ByteBuffer file = ByteBuffer.wrap(wav != null ? Files.readAllBytes(wav) : new byte[0]).order(ByteOrder.LITTLE_ENDIAN);
        int channels = 1;
        short[] data = new short[0];
        // RIFF chunks after the 12-byte file header: "fmt " gives the channels, "data" the samples.
        for (int at = 12; at + 8 <= file.limit(); at += 8 + file.getInt(at + 4) + (file.getInt(at + 4) & 1)) {
            String id = new String(file.array(), at, 4, "US-ASCII");
            if (id.equals("fmt ")) {
                channels = file.getShort(at + 10);
            } else if (id.equals("data")) {
                int frames = Math.min(file.getInt(at + 4), file.limit() - at - 8) / 2 / channels;
                data = new short[frames];
                for (int i = 0; i < frames; i++) data[i] = file.getShort(at + 8 + i * 2 * channels);
            }
        }
        samples = ShortBuffer.wrap(data);
    }

    @Override
    public ShadowAudioRecord.AudioRecordSource get(AudioRecord record) {
        return new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInDirectBuffer(ByteBuffer buffer, int size, boolean blocking) {
                return read(buffer.duplicate().order(ByteOrder.nativeOrder()).asShortBuffer(), size / 2) ? size : -1;
            }

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                return read(ShortBuffer.wrap(data, offset, size), size) ? size : -1;
            }

            /** Puts count samples (each frame's in every channel), taking as long as they last; false if interrupted. */
            boolean read(ShortBuffer out, int count) {
                int channels = record.getChannelCount();
                synchronized (samples) {
                    for (int i = 0; i < count / channels; i++) {
                        short sample = samples.hasRemaining() ? samples.get() : 0;
                        for (int c = 0; c < channels; c++) out.put(sample);
                    }
                }
                try {
                    Thread.sleep(count * 1000L / ((long) channels * record.getSampleRate()));
                } catch (InterruptedException e) {
                    return false;
                }
                return true;
            }
        };
    }
}
