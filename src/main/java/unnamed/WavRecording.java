package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

/** One recording's WAV file (a document of the storage location or a legacy file). */
public final class WavRecording implements AutoCloseable {
    public final Context context;
    public DocumentHandle source;
    public String fileName;
    public long createdMillis;
    public File file;
    public ParcelFileDescriptor descriptor;

    public WavRecording(Context context, DocumentHandle source, String fileName, long createdMillis, File file) {
        this.context = context;
        this.source = source;
        this.fileName = fileName;
        this.createdMillis = createdMillis;
        this.file = file;
    }

    public Uri getDocumentUri() {
        return source.getUri();
    }

    public ParcelFileDescriptor openDescriptor() throws IOException {
        ParcelFileDescriptor opened = context.getContentResolver().openFileDescriptor(getDocumentUri(), "r");
        if (opened == null) {
            throw new IOException("Recording cannot be opened");
        }
        return opened;
    }

    public boolean isReadable() {
        try {
            openDescriptor().close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean delete() {
        close();
        return source.delete();
    }

    /** Removes a file that holds no audio beyond the 60-byte header. */
    public boolean canDelete() {
        return source.length() <= 60L && delete();
    }

    /**
     * Names the file after the title (RecordingNaming) and, when asked, writes the title into the
     * file's LIST chunk after the audio data.
     */
    public boolean updateMetadata(String title, boolean writeTitle) throws IOException {
        String name = RecordingNaming.buildFileName(context, title, createdMillis, "", 16);
        if (source instanceof FileDocument && !name.equals(fileName) && new File(file.getParentFile(), name).exists()) {
            // File.renameTo would replace the other file: the rename fails and this file stays as it was.
            return false;
        }
        if (writeTitle) {
            ParcelFileDescriptor output = context.getContentResolver().openFileDescriptor(getDocumentUri(), "rw");
            if (output == null) {
                return false;
            }
            try (FileChannel channel = new ParcelFileDescriptor.AutoCloseOutputStream(output).getChannel()) {
                ByteBuffer size = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
                // The output stream's channel cannot read, so the data size is read through an input stream.
                new FileInputStream(output.getFileDescriptor()).getChannel().read(size, 56L);
                long dataLength = size.getInt(0) & 0xffffffffL;
                byte[] list = WavBytes.listChunk(title);
                channel.truncate(60L + dataLength);
                channel.write(ByteBuffer.wrap(list), 60L + dataLength);
                size.clear();
                size.putInt(0, (int) (52L + dataLength + list.length));
                channel.write(size, 4L);
            }
        }
        if (name.equals(fileName)) {
            return true;
        }
        if (source instanceof FileDocument) {
            File renamed = new File(file.getParentFile(), name);
            if (!file.renameTo(renamed)) {
                return false;
            }
            file = renamed;
            source = new FileDocument(null, renamed);
        } else {
            Uri renamed;
            try {
                renamed = DocumentsContract.renameDocument(context.getContentResolver(), getDocumentUri(), name);
            } catch (Exception e) {
                return false;
            }
            if (renamed != null) {
                source = new TreeDocumentHandle(context, renamed);
            }
            name = StorageDirs.displayName(context, getDocumentUri());
        }
        fileName = name;
        return true;
    }

    @Override
    public void close() {
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
                // Already closed with its stream.
            }
            descriptor = null;
        }
    }
}
