/*
 * Records audio from an AudioRecord into a WAV file, and in two automatic modes decides from the
 * signal which chunks are kept. run() writes a 60-byte placeholder header and starts a
 * ReaderThread, which is handed the buffer pool and the queue this loop polls. Each 100 ms chunk
 * then gets gain, all-zero silence tracking and spectral band levels from analyze, and when
 * requestedState is 1 or 2 a new state from evaluateState and decideState. Chunks in state 30 go
 * to the file in batches, while in states 10 and 20 they are kept in a five-chunk ring so the
 * audio just before a switch to 30 is saved. Once state is 60 or above and the queue is empty, the
 * header is rewritten with real sizes, a LIST chunk with a generated title is appended, the file
 * is renamed and a database row is inserted.
 */
package unnamed;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.Toast;

import com.telrodor.recorder.R;
import com.telrodor.recorder.data.MyDatabase;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

/**
 * Runs once as the recording thread; other threads call setRequestedState, wake, attachListener
 * and getState, which share state, silent and listener under lock.
 */
public final class RecorderService2 implements Runnable {

    /**
     * Bytes per frame are 2 * channelCount, so the code assumes 16-bit samples.
     */
    public final int channelCount;
    public final int sampleRate;
    public final int audioFormat;
    public final boolean useMic;
    public final float gain;
    /**
     * File size in bytes after each flush, and between flushes also counts chunks still held in
     * pendingWrites; the 2 GiB guard in run reads it.
     */
    public long bytesWritten = 0L;

    public final Context context;

    // recording thread states; 99 marks an error whose code is kept in pendingCode
    public volatile short state;
    /**
     * 0 keeps every chunk (state 30), 1 uses spectral peak detection, 2 uses a fixed level
     * threshold; other values leave state unchanged in evaluateState.
     */
    public volatile short requestedState;
    /**
     * State seen on the previous loop pass, used to catch the switch from 10 or 20 into 30 that
     * flushes the pre-buffer.
     */
    public short lastState;
    public short pendingCode = 0;
    /**
     * Cleared whenever peak detection is re-armed; wake uses it to decide whether to re-enter the
     * 2.5 s calibration state 10.
     */
    public boolean started = false;
    /**
     * Millisecond time until which evaluateState keeps returning 10; 0 means the window has not
     * been started yet.
     */
    public long silenceDeadline;
    /**
     * Frames that state 30 may still last after the signal drops, counted down by decideState.
     */
    public int hangoverSamples = 0;
    /**
     * Frames of loud signal seen so far, capped at 4 s; a full count lengthens the hangover.
     */
    public int attackSamples = 0;

    /**
     * Monitor for the fields shared with other threads; wake also notifies on it.
     */
    public final Object lock = new Object();
    /**
     * Consecutive all-zero frames, capped at sampleRate.
     */
    public int silentCount;
    public boolean silent;
    /**
     * Receives a Boolean each time the silent flag flips.
     */
    public Consumer silenceCallback;

    /**
     * Allocated in run to chunkBytes / 2 entries, so analyze must not be called before run has set
     * it.
     */
    public float[] samples;

    public volatile RecordingListener listener;

    public final float[] frame = new float[512];
    /**
     * Its buffer and state are cast in analyze to double[] and FastFourierTransform.
     */
    public final FftTable fftBuffers;

    /**
     * Eight band levels, roughly 0 at 30 dB and 1 at 75 dB, smoothed per chunk.
     */
    public final float[] bandLevels;
    /**
     * Slow per-band baseline that bandPeaks is measured against.
     */
    public final float[] smoothedLevels;
    /**
     * How far each band rises above its baseline; the sum drives mode 1.
     */
    public final float[] bandPeaks;
    public final boolean[] bandActive;
    public final double bandRatio;
    public final float powerScale;
    /**
     * Level that a scaled band must exceed in mode 2.
     */
    public float threshold = 0.35f;

    /**
     * Allocates the band arrays and derives the band spacing from the sample rate; state starts at
     * 0 until run sets it.
     */
    public RecorderService2(
            int sampleRate,
            int channelCount,
            int audioFormat,
            short requestedState,
            boolean useMic,
            float gain,
            Context context
    ) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.audioFormat = audioFormat;
        this.requestedState = requestedState;
        this.useMic = useMic;
        this.gain = gain;

        // init state variables
        lastState = 0;
        state = 0;

        this.context = context;

        fftBuffers = new FftTable();

        bandLevels = new float[8];
        smoothedLevels = new float[8];
        bandPeaks = new float[8];
        bandActive = new boolean[8];

        // band edges grow geometrically up to 8000 Hz over the 8 bands
        float rate = sampleRate;
        // At 44100 Hz a bin spans 44100 / 512 = 86.1 Hz, 8000 / 86.1 truncates to 92, and 92^0.125
        // is about 1.76, so band ends fall near bins 2, 4, 6 and so on.
        bandRatio = Math.pow((int) (8000.0F / (rate / 512.0F)), 0.125);
        // At 44100 Hz this is 5E07, and at 22050 Hz it is 1E08, so lower rates get a smaller
        // scale.
        powerScale = 22050.0F / rate * 1E08F;
    }

    /**
     * Sends the new listener a full snapshot of duration, state and silence under lock, so it
     * can't miss a change that happens in between.
     */
    public final void attachListener(RecordingListener listener) {
        synchronized(lock) {
            this.listener = listener;

            // Duration in milliseconds of the data after the 60-byte header, where a frame is 2 *
            // channelCount bytes. With channelCount 2 at 44100 Hz, 176400 data bytes give 176400
            // / 2 * 500 / 44100 = 1000.
            listener.setDuration((int) ((bytesWritten - 60L) / channelCount * 500L / sampleRate));

            listener.setState(state);
            listener.setSilent(silent);
        }
    }

    /**
     * Picks the next state from the latest analysis; sampleCount is the frame count of one chunk,
     * so hangover and attack advance in real time.
     */
    public final short evaluateState(int sampleCount) {
        if(requestedState == 1) {
            // For 2.5 s after arming, mode 1 stays in 10 while analyze lets the baselines follow
            // the signal quickly.
            if(silenceDeadline > System.currentTimeMillis()) return 10;
            if(silenceDeadline == 0) {
                silenceDeadline = System.currentTimeMillis() + 2500;
                return 10;
            }
            if(!started) started = true;

            float sum = 0;
            for(float value : bandPeaks) sum += value;

            float sensitivity = 0.2f;
            // Hysteresis: from state 20 the peaks must sum above 0.4 to start, while state 30
            // continues above 0.2.
            if(state == 20) sum -= 0.2f;
            boolean kek = sum > sensitivity;
            return decideState(sampleCount, kek);
        } else {
            short currState = state;
            if(requestedState == 2) {
                // From state 30 a level of 0.45 gives 0.495 - 0.08 = 0.415 and keeps recording,
                // while from 20 it gives 0.405 - 0.08 = 0.325 and doesn't start it.
                float scaler = currState == 30 ? 1.1f : 0.9f;
                float thresh = 0.08f;

                for(float level : bandLevels) {
                    if(level * scaler - thresh > threshold) return decideState(sampleCount, true);
                }
                return decideState(sampleCount, false);
            } else {
                // no algorithm for pausing here
                return currState;
            }
        }
    }

    /**
     * Returns at once when the mode is unchanged; the state is moved only while in one of the
     * running states 10, 20 or 30, so stop or error states are kept.
     */
    public final void setRequestedState(short code) {
        if(requestedState == code) return;
        synchronized(lock) {
            requestedState = code;
            if(state == 30 || state == 20 || state == 10) {
                // Switching into mode 1 re-arms the calibration window and the started flag.
                if(code == 1) {
                    started = false;
                    silenceDeadline = 0;
                    setState((short) 10);
                } else setState(code == 0 ? (short) 30 : (short) 20);
            }
        }
    }

    /**
     * Turns a loud or quiet verdict into 30 or 20 with attack and hangover timing.
     */
    public final short decideState(int sampleCount, boolean highSignal) {
        if(highSignal) {
            int attackMs = 4000;
            // At 44100 Hz this is 176400 frames, reached after 40 loud 4410-frame chunks.
            int attackNeeded = sampleRate * attackMs / 1000;
            attackSamples = Math.min(attackSamples + sampleCount, attackNeeded);

            // At 44100 Hz the hangover becomes 88200 frames after a full attack, otherwise 35280,
            // and each loud chunk resets it.
            int releaseMs = attackSamples >= attackNeeded ? 2000 : 800;
            hangoverSamples = sampleRate * releaseMs / 1000;
            return 30;
        }

        // A chunk that takes the count to zero still returns 30, so 20 comes on the next quiet
        // chunk.
        if(state == 30 && hangoverSamples > 0) {
            hangoverSamples = Math.max(0, hangoverSamples - sampleCount);
            return 30;
        }

        return 20;
    }

    /**
     * The code is stored before the switch to 99, so a listener told of 99 can read it.
     */
    public final void fail(short code) {
        pendingCode = code;
        setState((short) 99);
    }

    public final short getState() {
        synchronized(lock) {
            return state;
        }
    }

    /**
     * Resumes from a pause into the state that matches the current mode, re-entering calibration
     * in mode 1 only if detection never got past it.
     */
    public final void wake() {
        synchronized (lock) {
            if(!started && requestedState == 1) {
                silenceDeadline = 0;
                setState((short) 10);
            } else setState(requestedState == 0 ? (short) 30 : (short) 20);
            // Wakes one thread waiting on lock's monitor.
            lock.notify();
        }
    }

    /**
     * Holds 256 spectrum magnitudes from analyze.
     */
    public final float[] magnitudes = new float[256];

    /**
     * Detects the silence
     * @param data an array of most recently recorded samples
     * @param size number of sample frames data represents
     */
    public final void detectSilence(short[] data, int size) {
        // Runs only in 10, 20 or 30, so stop and error states keep silence cleared.
        synchronized(lock) {
            if(state == 30 || state == 20 || state == 10) {
                boolean isSampleSilence = true;
                // The scan covers the whole array, while size is the frame count that gets added.
                int sampleCount = data.length;
                int accumulatedSamples = 0;

                for(int i = 0; i < sampleCount; i++) {
                    if(data[i] != 0) {
                        isSampleSilence = false;
                        break;
                    }
                }

                if(isSampleSilence) {
                    // At 44100 Hz with 4410-frame chunks, ten all-zero chunks in a row reach the
                    // cap and count as silence; any nonzero sample resets to zero.
                    accumulatedSamples = Math.min(sampleRate, silentCount + size);
                } else {
                    accumulatedSamples = 0;
                }

                silentCount = accumulatedSamples;
                boolean silence = accumulatedSamples >= sampleRate;

                // Listener and callback are told only when the flag flips, not on every chunk.
                if(silent != silence) {
                    silent = silence;
                    if(listener != null) listener.setSilent(silence);
                    Consumer callback = silenceCallback;
                    if(callback != null) callback.accept(silence);
                }
            }
        }
    }

    /*
     * Sets the state while managing the corresponding fields
     */
    public final void setState(short code) {
        // The early return reads state outside the lock, so setting the current state again sends
        // no notifications.
        if(state == code) return;
        synchronized(lock) {
            state = code;

            // Error and end states clear silence so nothing remains reported as silent.
            if(code == 40 || code >= 60) {
                silentCount = 0;
                if(silent) {
                    silent = false;
                    if(listener != null) listener.setSilent(false);
                    Consumer callback = silenceCallback;
                    if(callback != null) callback.accept(Boolean.FALSE);
                }
            }

            // Leaving 30 resets attack and hangover, so each new recording run starts its timing
            // from zero.
            if(code != 30) {
                hangoverSamples = 0;
                attackSamples = 0;
            }
            if(listener != null) listener.setState(code);
        }
    }

    /*
     * Computes the band levels of the recorded chunk and, in detection mode, the band peaks
     */
    public final void analyze(short[] data, int stepSize) {
        // Works on 512-sample frames, giving 256 usable bins.
        int size = 512;

        // Number of whole 512-sample blocks in the chunk: 4410 samples give 8, and the last 314
        // samples are ignored.
        short channels = (short) (stepSize / size);

        // Maps -32768..32767 to 0..just under 1, so silence sits at 0.5.
        for(int i = 0; i < data.length; i++) samples[i] = (data[i] + 32768) / 65536.0F;

        float[] output = frame;

        // mixes the consecutive 512-sample blocks into one frame
        for(int i = 0; i < size; i++) {
            output[i] = samples[i];
            for(int j = 1; j < channels; j++) {
                float input = samples[j * size + i];
                float current = output[i];
                // Two values of 0.25 give 0.125; two values of 0.5 take the other branch and give
                // 2 - 0.5 - 1 = 0.5, so silence stays at the midpoint.
                if(current < 0.5F && input < 0.5F) {
                    output[i] = current * 2.0F * input;
                } else {
                    output[i] = (current + input) * 2.0F - current * 2.0F * input - 1.0F;
                }
            }
        }

        float[] magnitude = magnitudes;

        // real FFT of the mixed frame using the precomputed wavetable
        FftTable fft = fftBuffers;
        // Copies the mixed frame into the FFT's double buffer, which is then changed in place.
        for(int i = 0; i < size; i++) {
            ((double[]) fft.buffer)[i] = output[i];
        }
        FastFourierTransform table = (FastFourierTransform) fft.state;
        double[] values = (double[]) fft.buffer;
        if(values.length != 512) {
            ArgumentCheck.fail("The length of data can not match that of the wavetable");
            return;
        }
        double[] wavetable = table.table;
        double[] scratch = table.workspace;
        // The first 512 entries of the table are copied into the workspace before the stages run.
        System.arraycopy(wavetable, 0, scratch, 0, 512);
        // The table stores the factor count at index 1025 and the factors from 1026 on, read here
        // from last to first.
        int factorCount = (int) wavetable[1025];
        int twiddleOffset = 1023;
        int remaining = 512;
        int direction = 1;
        // On the first stage previous is 512, remaining is 512 / factor and stride is 1; each
        // stage divides remaining by its factor.
        for(int stage = 1; stage <= factorCount; stage++) {
            int factor = (int) wavetable[factorCount - stage + 1026];
            int previous = remaining;
            remaining = previous / factor;
            int stride = 512 / previous;
            int span = stride * remaining;
            twiddleOffset -= (factor - 1) * stride;
            // Each stage reads one array and writes the other, so direction tracks which of the
            // two holds the latest result; 0 means scratch.
            direction = 1 - direction;
            if(factor == 4) {
                if(direction == 0) {
                    FastFourierTransform.radix4(stride, remaining, values, scratch, wavetable, twiddleOffset);
                } else {
                    FastFourierTransform.radix4(stride, remaining, scratch, values, wavetable, twiddleOffset);
                }
            } else if(factor == 2) {
                if(direction == 0) {
                    FastFourierTransform.radix2(stride, remaining, values, scratch, wavetable, twiddleOffset);
                } else {
                    FastFourierTransform.radix2(stride, remaining, scratch, values, wavetable, twiddleOffset);
                }
            } else if(factor == 3) {
                if(direction == 0) {
                    FastFourierTransform.radix3(stride, remaining, values, scratch, wavetable, twiddleOffset);
                } else {
                    FastFourierTransform.radix3(stride, remaining, scratch, values, wavetable, twiddleOffset);
                }
            } else if(factor == 5) {
                if(direction == 0) {
                    FastFourierTransform.radix5(stride, remaining, values, scratch, wavetable, twiddleOffset);
                } else {
                    FastFourierTransform.radix5(stride, remaining, scratch, values, wavetable, twiddleOffset);
                }
            } else {
                // The general stage updates direction itself below, so this flip and the
                // assignments after the call set where its output lands.
                if(stride == 1) {
                    direction = 1 - direction;
                }
                if(direction == 0) {
                    FastFourierTransform.radixGeneral(stride, factor, remaining, span, values, values, values, scratch, scratch, wavetable, twiddleOffset);
                    direction = 1;
                } else {
                    FastFourierTransform.radixGeneral(stride, factor, remaining, span, scratch, scratch, scratch, values, values, wavetable, twiddleOffset);
                    direction = 0;
                }
            }
        }
        // Brings the result back into values when the last stage left it in scratch.
        if(direction == 0) {
            System.arraycopy(scratch, 0, values, 0, 512);
        }
        if(magnitude.length != 256) {
            throw new IllegalArgumentException(new StringBuilder("bad output buffer size in FFT: must be 256; given ")
                    .append(magnitude.length).toString());
        }
        // Expects a packed real spectrum: bin 0 is the real value at index 0, and bin i has its
        // two parts at 2i - 1 and 2i.
        for(int i = 0; i < 256; i++) {
            double[] spectrum = (double[]) fft.buffer;
            int index = i * 2;
            double current = spectrum[index];
            double previous;
            if(i == 0) {
                previous = 0.0;
            } else {
                index--;
                previous = spectrum[index];
            }
            magnitude[i] = (float) Math.sqrt(previous * previous + current * current) / 325.6832F;
        }

        // smoothed band levels in dB, scaled from the 30..75 range
        int lowCutIndex = 1;
        for(int i = 0; i < 8; i++) {
            int endIndex = (int) Math.pow(bandRatio, i + 1) + 1;
            if (endIndex > 256) {
                endIndex = 256;
            }
            // The small start keeps log10 finite when a band is all zero.
            float sum = 0.0001F;
            for(int j = lowCutIndex; j < endIndex; j++) {
                sum += magnitude[j];
            }
            // Mean magnitude of the band times powerScale, converted to decibels.
            float amp = (float) Math.log10((double) sum / (endIndex - lowCutIndex) * powerScale) * 10.0F;

            // 52.5 dB maps to (52.5 - 30) / 45 = 0.5, and from a previous 0 the level becomes
            // 0.125, so a steady tone converges over several chunks.
            bandLevels[i] = (amp - 30.0F) / 45.0F * 0.25F + bandLevels[i] * 0.75F;
            lowCutIndex = endIndex;
        }

        // Only mode 1 needs baselines and peaks.
        if (requestedState != 1) {
            return;
        }

        // find main peak
        boolean[] used = bandActive;
        float[] result = bandPeaks;

        for(int i = 0; i < bandLevels.length; i++) {
            float smooth = smoothedLevels[i];
            float value = bandLevels[i];

            // A band counts as a peak only if it exceeds 90% of its baseline by more than 0.05.
            result[i] = Math.max(value - smooth * 0.9f - 0.05f, 0);
        }

        // When every peak is zero the main index stays 0, so band 0 is marked as used.
        int mainIndex = 0;
        float maxValue = 0;

        for(int i = 0; i < result.length; i++) {
            if(result[i] > maxValue) {
                maxValue = result[i];
                mainIndex = i;
            }
            used[i] = false;
        }

        // thick peak (neighbors)
        used[mainIndex] = true;

        // Bands next to the main peak stay marked while each is above half of it, stopping at the
        // first one that is not.
        for(int i = mainIndex - 1; i >= 0; i--) {
            if(result[i] > result[mainIndex] / 2f) {
                used[i] = true;
            } else break;
        }

        for(int i = mainIndex + 1; i < result.length; i++) {
            if(result[i] > result[mainIndex] / 2f) {
                used[i] = true;
            } else break;
        }

        // Outside calibration, marked bands move their baseline about four times slower than the
        // others, so a sustained sound isn't quickly absorbed.
        if(!(state == 10)) {
            // adaptive smoothing
            for(int i = 0; i < smoothedLevels.length; i++) {
                if(used[i]) {
                    // The weights in both branches sum to 0.9999, so baselines also decay slightly
                    // toward zero.
                    smoothedLevels[i] = 0.9997f * smoothedLevels[i] + 0.0002f * bandLevels[i];
                } else {
                    smoothedLevels[i] = 0.999f * smoothedLevels[i] + 0.0009f * bandLevels[i];
                }
            }
        } else {
            for(int i = 0; i < smoothedLevels.length; i++) {
                // During calibration the baseline takes 7% of each new level, so it settles within
                // the 2.5 s window.
                smoothedLevels[i] = 0.93f * smoothedLevels[i] + 0.07f * bandLevels[i];
            }
        }
    }

    /**
     * Drives the whole recording: checks storage, opens the file, starts capture and loops over
     * chunks until a state of 60 or above with an empty queue, then finalizes or discards the
     * file. Setup failures end in fail with code 40, 50, 20 or 30.
     */
    @Override
    public final void run() {
        // Starting state follows the mode: 1 gives 10, 2 gives 20, anything else gives 30.
        setState(requestedState == 1 ? (short) 10 : requestedState == 2 ? (short) 20 : (short) 30);
        PreferencesHelper prefs = new PreferencesHelper(context);

        // check if files are writable
        if(!prefs.hasWritableLocation()) {
            fail((short) 40);
            return;
        }

        // check the estimated free space
        Integer possibleRecordings = prefs.estimateRemainingRecords(sampleRate, channelCount);
        int remainingRecords = possibleRecordings != null ? possibleRecordings : 0;

        // Fewer than 20 estimated recordings, or no estimate at all, stops before any file is
        // made.
        if(remainingRecords < 20) {
            fail((short) 50);
            return;
        }

        // initial work
        int frameBytes = channelCount * 2;
        // One chunk is 100 ms: at 44100 Hz stereo that is 4410 frames of 4 bytes, 17640 bytes.
        int chunkBytes = sampleRate * 100 / 1000 * frameBytes;

        // choosing file stream and creating file,
        // data init
        try(WavRecording wavRecording = prefs.openRecordingFolder()) {
            FileDescriptor fileDescriptor;
            ParcelFileDescriptor descriptor = wavRecording.descriptor;
            if(descriptor != null) {
                fileDescriptor = descriptor.getFileDescriptor();
            } else {
                // Without a cached descriptor the document is opened read-write and kept on the
                // recording for later use.
                ParcelFileDescriptor opened = wavRecording.context.getContentResolver()
                        .openFileDescriptor(wavRecording.source.getUri(), "rw");
                if(opened != null) {
                    wavRecording.descriptor = opened;
                    fileDescriptor = opened.getFileDescriptor();
                } else {
                    StateCheck.fail("FileDescriptor cannot be opened");
                    fileDescriptor = null;
                }
            }
            try(FileOutputStream fileStream = new FileOutputStream(fileDescriptor);
                FileChannel fileChannel = fileStream.getChannel();
                BufferPool bufferPool = new BufferPool(chunkBytes)) {
                // writing file header
                ByteBuffer reserve = ByteBuffer.allocate(60);
                // Sizes are written as zero here and replaced once the final length is known.
                reserve.put(WavBytes.header(
                        0L,
                        0,
                        (short) channelCount,
                        sampleRate,
                        wavRecording.createdMillis / 1000L
                ));
                ((Buffer) reserve).flip();
                fileChannel.write(reserve);

                // init recording
                ConcurrentLinkedQueue<ByteBuffer> filledBuffers = new ConcurrentLinkedQueue<>();
                int source = useMic ? MediaRecorder.AudioSource.MIC : MediaRecorder.AudioSource.VOICE_RECOGNITION;
                // Uses one chunk as the requested buffer size.
                final AudioRecord recorder = new AudioRecord(source, sampleRate, channelCount, audioFormat, chunkBytes);
                ByteBuffer startBuffer = bufferPool.acquire();

                // Allocates the analysis input here, before any chunk reaches analyze.
                samples = new float[chunkBytes / 2];
                short[] recordedSamples = new short[chunkBytes / 2];
                // Ring of five chunks, 500 ms, keeping audio from before a switch into state 30.
                ByteBuffer writeBuffer = ByteBuffer.allocate(chunkBytes * 5);
                writeBuffer.order(ByteOrder.nativeOrder());

                setRequestedState(requestedState);

                // A recorder that failed to initialize is released and reported with code 20
                // before any reading starts.
                if(recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                    recorder.release();
                    fail((short) 20);
                    return;
                }
                recorder.startRecording();
                // начальное заполнение буфера записи
                recorder.read(startBuffer, chunkBytes);
                bufferPool.release(startBuffer);

                // reading thread init
                new ReaderThread(this, bufferPool, recorder, chunkBytes, filledBuffers).start();
                // Up to 50 chunks, 5 s, are batched into one gathering write.
                int writeCap = 50;
                ByteBuffer[] pendingWrites = new ByteBuffer[writeCap];
                int writePending = 0;
                // set once writeBuffer has been filled and rewound
                boolean wrapped = false;

                // writing loop
                try {
                while(true) {
                    // A null poll means the queue is empty: the loop then either waits or ends.
                    ByteBuffer bb = filledBuffers.poll();
                    if(bb != null) {
                        ShortBuffer sb = bb.asShortBuffer();

                        // apply gain unless the microphone source is used
                        if(!useMic) {
                            // Samples are scaled in place and clamped to the 16-bit range; with
                            // gain 2 a sample of 20000 becomes 32767.
                            for (int i = 0; i < chunkBytes / 2; i++) sb.put(i, (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sb.get(i) * gain)));
                            ((Buffer) sb).clear();
                        }

                        // visualizer
                        sb.get(recordedSamples);
                        // Passes the frame count of one chunk, matching how silentCount is capped
                        // by sampleRate.
                        detectSilence(recordedSamples, chunkBytes / frameBytes);
                        // Spectral analysis is skipped in mode 0 when no listener wants levels.
                        if(requestedState != 0 || listener != null) {
                            analyze(recordedSamples, recordedSamples.length);
                        }
                        RecordingListener l = listener;
                        if(l != null) {
                            l.setLevels(bandLevels);
                        }
                        // Automatic decisions are made only while running, so an error or stop
                        // state isn't overwritten.
                        if(requestedState != 0 && (state == 20 || state == 30 || state == 10)) {
                            short next = evaluateState(chunkBytes / frameBytes);
                            setState(next);
                        }
                        short currState = state;
                        short requested = requestedState;
                        if(currState == 30) {
                            boolean storageFull = false;
                            // Runs once on the chunk that switches 10 or 20 into 30 in an
                            // automatic mode, before that chunk is queued.
                            if(requested != 0 && (lastState == 20 || lastState == 10)) {
                                // recording resumes: write the pending chunks and the audio kept in writeBuffer
                                try {
                                    if(writePending > 0) {
                                        fileChannel.write(Arrays.copyOfRange(pendingWrites, 0, writePending));
                                        for(int i = 0; i < writePending; i++) {
                                            bufferPool.release(pendingWrites[i]);
                                        }
                                        writePending = 0;
                                    }
                                    // After a wrap the older audio lies from position to the end,
                                    // so it is written first; reset then returns to the mark for
                                    // the newer part.
                                    if(wrapped) {
                                        ((Buffer) writeBuffer).mark();
                                        fileChannel.write(writeBuffer);
                                        ((Buffer) writeBuffer).reset();
                                    }
                                    ((Buffer) writeBuffer).flip();
                                    // Writes 0..position, the newest audio; with seven chunks
                                    // stored the order comes out as chunks 3, 4, 5, then 6 and 7.
                                    fileChannel.write(writeBuffer);
                                    ((Buffer) writeBuffer).clear();
                                    wrapped = false;
                                    // Syncs the counter with the real file size including the
                                    // header.
                                    bytesWritten = fileChannel.size();
                                } catch(IOException e) {
                                    storageFull = true;
                                }
                            }
                            if(!storageFull) {
                                try {
                                    // Buffers held here go back to the pool only after their batch
                                    // is written.
                                    pendingWrites[writePending++] = bb;
                                    if(writePending == writeCap) {
                                        fileChannel.write(pendingWrites);
                                        for (int i = 0; i < writeCap; i++) {
                                            bufferPool.release(pendingWrites[i]);
                                        }
                                        writePending = 0;
                                        // Stops about 20 chunks before a signed 32-bit byte count
                                        // would overflow, which at 17640-byte chunks is 352800
                                        // bytes early.
                                        storageFull = bytesWritten > 2147483647L - chunkBytes * 20L;
                                    }
                                    if(!storageFull) {
                                        bytesWritten += chunkBytes;
                                    }
                                } catch(IOException e) {
                                    storageFull = true;
                                }
                            }
                            if(storageFull) {
                                // State 70 is at least 60, so the loop finalizes the file once the
                                // queue is empty.
                                setState((short) 70);
                                Toast.makeText(context, context.getString(R.string.err_no_more_space), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Only running states keep chunks in the ring; in mode 0 nothing is
                            // kept.
                            if(requested != 0 && state <= 20) {
                                // put copies the whole chunk, so a partial buffer would break the
                                // five-chunk alignment of the ring.
                                if(bb.limit() != chunkBytes || bb.position() != 0) {
                                    throw new IllegalArgumentException("Buffer limit is expected to be equal to stepSize and position set to 0");
                                }
                                writeBuffer.put(bb);
                                // When full, the next chunk overwrites the oldest from position 0.
                                if(writeBuffer.position() == writeBuffer.capacity()) {
                                    ((Buffer) writeBuffer).rewind();
                                    wrapped = true;
                                }
                            }
                            // Chunks not written go back to the pool right after they are copied.
                            bufferPool.release(bb);
                        }
                        // Records the state after any change made while handling this chunk.
                        lastState = state;
                    } else {
                        // With state 60 any remaining batch is written before the file is
                        // finalized.
                        if(state == 60 && writePending > 0) {
                            // Запись остатка
                            fileChannel.write(Arrays.copyOfRange(pendingWrites, 0, writePending));
                        }
                        // Below 60 the thread sleeps on the pool's monitor and polls again when
                        // notified; chunks already queued are always handled before finalization.
                        if(state < 60) {
                            synchronized (bufferPool) {
                                try {
                                    bufferPool.wait();
                                } catch(InterruptedException e) {
                                    Log.e("SmartRecorder", "Recording thread synchronization error", e);
                                }
                            }
                            continue;
                        }
                        recorder.release();

                        // calculating data size; prepping the data
                        long fileOffset = wavRecording.source.length();
                        // Length of the audio after the 60-byte header.
                        long dataLength = fileOffset - 60;
                        // ensuring the actual data size is even
                        if(dataLength % 2L != 0L) {
                            // An odd count drops one byte so the data holds whole 16-bit samples.
                            dataLength = fileOffset - 61;
                        }
                        // State 80 or an empty recording deletes the file; the toast is shown only
                        // for the empty case, and a failed delete ends in fail(30) through the
                        // IOException handler.
                        if(dataLength == 0 || state == 80) {
                            if(state != 80) {
                                Toast.makeText(context, context.getString(R.string.msg_nothing_recorded), Toast.LENGTH_SHORT).show();
                            }
                            if(wavRecording.delete()) {
                                setState((short) 80);
                                break;
                            } else throw new IOException("Cannot delete temporary recording");
                        }
                        String recordingTitle = RecordingNaming.nextRecordingTitle(context, true);
                        byte[] titleBytes = WavBytes.listChunk(recordingTitle);

                        // reduce the data length when less than 64 KiB remain available
                        if(prefs.getAvailableSpace(prefs.getLocationId()) < 65536) {
                            dataLength -= 65536;
                        }
                        // fileOffset is now where the audio ends and the LIST chunk starts.
                        fileOffset = dataLength + 60;

                        // adding LIST chunk with the title
                        if(fileChannel.size() != fileOffset) {
                            // Cuts off any tail past the audio, leaving room for the title chunk;
                            // when the size already matches, the later write extends the file.
                            fileChannel.truncate(fileOffset + titleBytes.length);
                        }

                        // writing header
                        fileChannel.position(0);
                        // Same header layout as at the start, now with the audio and title chunk
                        // lengths.
                        reserve = ByteBuffer.allocate(60);
                        // Create new header with updated size values
                        reserve.put(WavBytes.header(
                                dataLength,
                                titleBytes.length,
                                (short) channelCount,
                                sampleRate,
                                wavRecording.createdMillis / 1000L
                        ));
                        ((Buffer) reserve).flip();
                        fileChannel.write(reserve);

                        // Position the channel at the correct location for LIST chunk
                        fileChannel.position(fileOffset);

                        // Create a temporary buffer for the LIST chunk data
                        ByteBuffer listChunkBuffer = ByteBuffer.allocate(titleBytes.length);
                        listChunkBuffer.put(titleBytes);
                        ((Buffer) listChunkBuffer).flip();

                        // Write the LIST chunk
                        fileChannel.write(listChunkBuffer);

                        // renaming the file to the title
                        if(!wavRecording.updateMetadata(recordingTitle, false)) {
                            throw new IOException("Cannot finalize recording filename");
                        }

                        // calculating record duration
                        long date = wavRecording.createdMillis;
                        // Milliseconds first, truncated to whole seconds: 882000 bytes of mono
                        // 44100 Hz audio give 10000 ms, then 10.
                        long duration = (int) (dataLength / channelCount * 500L / sampleRate) / 1000;

                        String recordingName = wavRecording.fileName;
                        long recordingSize = wavRecording.source.length();
                        int location = prefs.getLocationId();
                        String uri = wavRecording.getDocumentUri().toString();
                        // The size is read after renaming and after the header and LIST chunk have
                        // been written.
                        Recording item = new Recording(recordingTitle, date, duration, recordingName, recordingSize, location, uri, 0, 0);

                        try {
                            // adding data to db
                            MyDatabase database = MyDatabase.INSTANCE;
                            // Builds the database with its migrations on first use and stores it
                            // in MyDatabase.INSTANCE for later calls.
                            if(database == null) {
                                Context applicationContext = context.getApplicationContext();
                                DatabaseBuilder builder = DatabaseFactory.createDatabase(applicationContext, MyDatabase.class, "SmartVoiceRecorder");
                                builder.addMigrations(MyDatabase.MIGRATION_1_2, MyDatabase.MIGRATION_2_3, MyDatabase.MIGRATION_3_4);
                                database = (MyDatabase) builder.build();
                                MyDatabase.INSTANCE = database;
                            }
                            RecordingDao dao = database.recordingDao();
                            // The insert returns the new row id as a Number.
                            long curid = ((Number) Coroutines2.execute(dao.database, false, true, new InsertRecording(dao, item))).longValue();

                            // notify the attached listener about the new recording
                            RecordingListener l = listener;
                            if(l != null) {
                                l.host.unbindService();
                                l.host.seekTo(curid);
                            }
                        } catch(RuntimeException e) {
                            fail((short) 30);
                            ErrorReporter.getInstance().report(e);
                            Log.e("SmartRecorder", "Cannot save recording metadata", e);
                        }
                        break;
                    }
                }
                } finally {
                    // Runs on every exit from the loop, including exceptions thrown while writing.
                    recorder.release();
                }
            }
        } catch(IOException e) {
            // IOException from opening, writing or deleting the file ends in code 30.
            fail((short) 30);
            ErrorReporter.getInstance().report(e);
            Log.e("SmartRecorder", "Cannot open file to write data", e);
        } catch(IllegalArgumentException e) {
            // IllegalArgumentException, including the buffer checks in this loop and in analyze,
            // ends in code 40.
            fail((short) 40);
            ErrorReporter.getInstance().report(e);
            Log.e("SmartRecorder", "File cannot be created", e);
        }
    }

}
