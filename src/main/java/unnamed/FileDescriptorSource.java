package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.media3.common.C;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * The player's data for one media id: it reads the recording through the descriptor that it owns,
 * once for each load (a seek loads again), and close() gives the descriptor back.
 */
public final class FileDescriptorSource implements DataSource.Factory {
    public final String mediaId;
    public final ParcelFileDescriptor descriptor;

    public FileDescriptorSource(String mediaId, ParcelFileDescriptor descriptor) {
        this.mediaId = mediaId;
        this.descriptor = descriptor;
    }

    @Override
    public DataSource createDataSource() {
        return new BaseDataSource(false) {
            Uri uri;
            FileInputStream stream;
            long remaining;

            @Override
            public long open(DataSpec dataSpec) throws IOException {
                uri = dataSpec.uri;
                transferInitializing(dataSpec);
                stream = new FileInputStream(descriptor.getFileDescriptor());
                stream.getChannel().position(dataSpec.position);
                remaining = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : descriptor.getStatSize() - dataSpec.position;
                transferStarted(dataSpec);
                return remaining;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                if (length == 0) {
                    return 0;
                }
                int read = remaining == 0 ? -1 : stream.read(buffer, offset, (int) Math.min(length, remaining));
                if (read == -1) {
                    return C.RESULT_END_OF_INPUT;
                }
                remaining -= read;
                bytesTransferred(read);
                return read;
            }

            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public void close() {
                // The stream is dropped, not closed: closing it would close the descriptor, which
                // stays open for the next load until FileDescriptorSource.close().
                if (stream != null) {
                    stream = null;
                    transferEnded();
                }
            }
        };
    }

    public void close() {
        try {
            descriptor.close();
        } catch (IOException ignored) {
            // a descriptor that fails to close has nothing left to give back
        }
    }
}
