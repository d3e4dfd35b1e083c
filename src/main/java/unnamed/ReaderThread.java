package unnamed;

import android.media.AudioRecord;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Reads 100 ms chunks from the microphone into the queue until the recording reaches a final
 * state (60 or above), waking the writer after each chunk and until it has finished.
 */
public final class ReaderThread extends Thread {
    public final RecorderService2 owner;
    public final BufferPool pool;
    public final AudioRecord recorder;
    public final int chunkBytes;
    public final ConcurrentLinkedQueue<ByteBuffer> filled;

    public ReaderThread(RecorderService2 owner, BufferPool pool, AudioRecord recorder, int chunkBytes,
                        ConcurrentLinkedQueue<ByteBuffer> filled) {
        super("SmartRecorderReader");
        this.owner = owner;
        this.pool = pool;
        this.recorder = recorder;
        this.chunkBytes = chunkBytes;
        this.filled = filled;
    }

    @Override
    public void run() {
        while (owner.state < 60) {
            ByteBuffer buffer = pool.acquire();
            int read = recorder.read(buffer, chunkBytes);
            if (read != chunkBytes) {
                pool.release(buffer);
                if (read < 0) {
                    owner.fail((short) 20);
                }
                continue;
            }
            // The writer reads the chunk from position 0 to its full length.
            buffer.clear();
            filled.add(buffer);
            synchronized (pool) {
                pool.notify();
            }
        }
        // The writer releases the AudioRecord once it has finished; until then it is woken again,
        // in case it was not yet waiting when the last chunk came (for 5 s at most).
        for (int i = 0; i < 250 && recorder.getState() == AudioRecord.STATE_INITIALIZED; i++) {
            synchronized (pool) {
                pool.notifyAll();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
