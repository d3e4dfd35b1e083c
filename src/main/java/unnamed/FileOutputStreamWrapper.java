/*
 * Forwards every write and flush to a wrapped FileOutputStream while ignoring close, so closing
 * this wrapper leaves the underlying file open and the FileOutputStream must be closed by whoever
 * holds it.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileOutputStreamWrapper extends OutputStream {
    public final FileOutputStream stream;

    public FileOutputStreamWrapper(FileOutputStream stream) {
        this.stream = stream;
    }

    // Closing is deliberately a no-op; the wrapped stream stays open.
    @Override // java.io.OutputStream
    public final void close() {
    }

    @Override // java.io.OutputStream
    public final void flush() throws IOException {
        this.stream.flush();
    }

    @Override // java.io.OutputStream
    public final void write(byte[] buffer) throws IOException {
        // A null buffer fails here with NullPointerException before the stream is touched.
        buffer.getClass();
        this.stream.write(buffer);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        buffer.getClass();
        // Offset and length are passed through unchecked; FileOutputStream rejects out-of-range
        // bounds itself.
        this.stream.write(buffer, offset, length);
    }

    @Override // java.io.OutputStream
    public final void write(int value) throws IOException {
        this.stream.write(value);
    }
}
