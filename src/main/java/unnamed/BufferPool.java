package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Reusable direct buffers of one chunk each, in native byte order. The pool is also the monitor
 * the writer waits on for filled chunks.
 */
public final class BufferPool implements AutoCloseable {
    public final int chunkBytes;
    public final ConcurrentLinkedQueue<ByteBuffer> free = new ConcurrentLinkedQueue<>();

    public BufferPool(int chunkBytes) {
        this.chunkBytes = chunkBytes;
    }

    public ByteBuffer acquire() {
        ByteBuffer buffer = free.poll();
        return buffer != null ? buffer : ByteBuffer.allocateDirect(chunkBytes).order(ByteOrder.nativeOrder());
    }

    public void release(ByteBuffer buffer) {
        buffer.clear();
        free.add(buffer);
    }

    @Override
    public void close() {
        free.clear();
    }
}
