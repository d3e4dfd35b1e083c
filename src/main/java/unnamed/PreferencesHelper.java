/*
 * Keeps the recording database in step with the audio files and the folders that hold them,
 * working both with plain files (location id 0, a fixed folder under external storage) and with
 * document-tree folders the user granted through persisted Uri permissions. The saved location
 * comes from the preferences keys location_id and location_uri, and access is judged by
 * hasPermission and getUriState. Recovery runs recoverFolder, then findUnfinishedFiles, then
 * recoverUnfinished for each file, which repairs a WAV header and inserts a row. getFolderState,
 * relinkRecordings, removeDuplicates and importRecordings compare folder scans with database rows
 * and then update or add rows. Nearly every method builds MyDatabase.INSTANCE on first use, and
 * two static locks order the database and folder work.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.system.Os;
import android.system.StructStatVfs;
import android.text.format.Formatter;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.telrodor.recorder.R;
import com.telrodor.recorder.data.MyDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import dagger.hilt.internal.GeneratedComponentManager;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class PreferencesHelper {
    /**
     * Static, so it is shared by every instance; renameRecording, removeEmptyRecording and the row
     * read in getFolderState hold it, so two instances cannot interleave those steps.
     */
    public static final Object DB_LOCK = new Object();
    /**
     * Static and shared; recoverFolder holds it while it repairs unfinished files and
     * openRecordingFolder holds it while it opens a new file in the same folder, so the two never
     * run at once.
     */
    public static final Object FOLDER_LOCK = new Object();
    public final Context context;

    public PreferencesHelper(Context context) {
        this.context = context;
    }

    /**
     * Counts how many unfinished files in a folder were recovered. The defaults bit mask can swap
     * in the saved location Uri and a fixed transform, and condition is checked only once the lock
     * is held. Returns 0 when the Uri is null or the condition yields false; any failure reaches
     * the caller unchanged.
     */
    public static int recoverFolder(PreferencesHelper helper, Uri uri, Condition condition, RecoveryListener listener, int defaults) {
        try {
            Transform onRecovered = listener;
            // Bit 1 discards the uri argument and uses getLocationUri, which may be null and then
            // gives a count of 0.
            if ((defaults & 1) != 0) {
                uri = helper.getLocationUri();
            }
            // Bit 4 replaces the listener with ConstantTransform(1), so the listener argument is
            // then never used.
            if ((defaults & 4) != 0) {
                onRecovered = new ConstantTransform(1);
            }
            int count;
            synchronized (FOLDER_LOCK) {
                // The condition is read inside FOLDER_LOCK, so it is tested in the same critical
                // section as the recovery it gates.
                if (uri != null && (Boolean) condition.get()) {
                    IntCounter counter = new IntCounter();
                    for (WavRecording wavRecording : (List<WavRecording>) helper.findUnfinishedFiles(uri)) {
                        // try-with-resources closes each recording even when recovery throws; a
                        // throw stops the loop, and later files in the list are neither recovered
                        // nor closed here.
                        try (WavRecording unfinished = wavRecording) {
                            helper.recoverUnfinished(unfinished, new CountingForwarder(counter, onRecovered));
                        }
                    }
                    // The result is whatever the CountingForwarder wrappers added to this one
                    // shared counter over all files.
                    count = counter.count;
                } else {
                    count = 0;
                }
            }
            return count;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns one unfinished ".rec" file into a finished recording. It finds the database location
     * for the file, fixes the audio size from the header or the file length, rewrites the header,
     * renames the file with the next title and inserts a Recording row, then passes the new row id
     * to callback. It returns early, with no change to the file, when the folder is unknown or
     * there is no audio.
     */
    public final void recoverUnfinished(WavRecording recording, CountingForwarder callback) {
        try {
            // Files reached through a file Uri belong to the legacy location, so they get id 0
            // without a lookup.
            boolean isFile = Objects2.equal(recording.getDocumentUri().getScheme(), "file");
            Context context = this.context;
            int locationId;
            if (!isFile) {
                // The file's storage root is compared with the root of each stored location, and
                // the first location on the same root is used.
                StorageRoot root = UriVolumes.volumeOf(recording.getDocumentUri());
                MyDatabase database = MyDatabase.INSTANCE;
                if (database == null) {
                    DatabaseBuilder builder = DatabaseFactory.createDatabase(
                            context.getApplicationContext(), MyDatabase.class, "SmartVoiceRecorder");
                    builder.addMigrations(MyDatabase.MIGRATION_1_2, MyDatabase.MIGRATION_2_3, MyDatabase.MIGRATION_3_4);
                    database = (MyDatabase) builder.build();
                    MyDatabase.INSTANCE = database;
                }
                LocationRecord2 location = null;
                for (LocationRecord2 candidate : (List<LocationRecord2>) database.recordingDao().getLocations()) {
                    // With no root for the file, no candidate can match, so the loop ends with
                    // location still null.
                    if (root == null) {
                        continue;
                    }
                    Uri candidateUri = Uri.parse(candidate.uri);
                    if (Objects2.equal(UriVolumes.volumeOf(candidateUri), root)) {
                        location = candidate;
                        break;
                    }
                }
                // An unknown folder leaves the file untouched; it stays a ".rec" file for a later
                // recovery run.
                if (location == null) {
                    CoroutinesDex.log("The unfinished recording's folder is unknown");
                    return;
                }
                locationId = location.id;
            } else {
                locationId = 0;
            }

            // The header takes 60 bytes, the rest is audio data
            long dataSize = recording.source.length() - 60L;
            // A file of 60 bytes or less has no audio. If canDelete() reports true the method
            // ends; otherwise the failure is only logged, and the file stays where it is.
            if (dataSize <= 0L) {
                if (recording.canDelete()) {
                    return;
                }
                CoroutinesDex.log("Empty unfinished recording could not be removed");
                return;
            }
            try (WavRecording unfinished = recording) {
                WavFileReader reader = new WavFileReader();
                ParcelFileDescriptor input = unfinished.openDescriptor();
                try (FileChannel channel = new ParcelFileDescriptor.AutoCloseInputStream(input).getChannel()) {
                    // Four bytes in little-endian order, the byte order WAV headers use, to read
                    // one 32-bit size field.
                    ByteBuffer buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
                    // Last header field: the size of the audio data written so far
                    channel.position(56L);
                    if (channel.read(buffer) != 4) {
                        throw new IllegalStateException("Unfinished recording header is incomplete");
                    }
                    // The mask reads the field as unsigned, so sizes above 2147483647 stay
                    // positive instead of turning negative.
                    long headerDataSize = buffer.getInt(0) & 0xffffffffL;
                    // A zero field means the size was never written, so the size taken from the
                    // file length stays. Example: a file of 100060 bytes gives 100000; a field of
                    // 80000 lowers it to 80000; a field of 120000 throws below.
                    if (headerDataSize != 0L) {
                        if (headerDataSize > dataSize) {
                            throw new IllegalStateException("Unfinished recording audio is incomplete");
                        }
                        dataSize = headerDataSize;
                    }
                    // The chosen size is stored on the reader before parse(); the duration further
                    // down is computed from reader.dataSize.
                    reader.dataSize = dataSize;
                    reader.parse(channel);
                }
                // A second descriptor, opened "rw", because the first one, from openDescriptor, is
                // used only to read.
                ParcelFileDescriptor output = unfinished.context.getContentResolver().openFileDescriptor(unfinished.source.getUri(), "rw");
                if (output == null) {
                    throw new IOException("Recording cannot be opened for writing");
                }
                try (FileChannel channel = new ParcelFileDescriptor.AutoCloseOutputStream(output).getChannel()) {
                    // The header that WavBytes.header builds from the chosen size and the parsed
                    // channels and sample rate is written from byte 0, over the old header.
                    channel.position(0L);
                    AudioFormatInfo wavFormat = reader.format;
                    // Without a parsed format no header can be built, so this throws before
                    // anything is written to the file.
                    if (wavFormat == null) {
                        throw new IllegalStateException("Tmp file parsing failed");
                    }
                    channel.write(ByteBuffer.wrap(WavBytes.header(dataSize, 0, (short) wavFormat.channelCount, wavFormat.sampleRate, reader.ditValue)));
                }
                // ditValue from the header, times 1000, becomes the recording's creation time in
                // milliseconds.
                unfinished.createdMillis = reader.ditValue * 1000L;
                // The rename runs after the header has been rewritten, so when it fails the file
                // keeps a repaired header but no new name, and no row is added.
                String nextRecordingTitle = RecordingNaming.nextRecordingTitle(context, true);
                if (!unfinished.updateMetadata(nextRecordingTitle, true)) {
                    throw new IllegalStateException("Recovered recording could not be renamed");
                }
                long created = reader.ditValue * 1000L;
                AudioFormatInfo wavFormat2 = reader.format;
                if (wavFormat2 == null) {
                    throw new IllegalStateException("File meta-data parsing failed");
                }
                // Bytes per second for 16-bit samples. Example: 2 channels at 44100 Hz give
                // 176400.
                int bytesPerSecond = wavFormat2.channelCount * wavFormat2.sampleRate * 2;
                // The float division truncates toward zero: 1000000 bytes at 176400 per second
                // gives 5.67, stored as 5.
                long length = (long) ((float) reader.dataSize / bytesPerSecond);
                String fileName = unfinished.fileName;
                long fileSize = unfinished.source.length();
                String fileUri = unfinished.getDocumentUri().toString();
                Recording recovered = new Recording(nextRecordingTitle, created, length, fileName, fileSize, locationId, fileUri, 0, 384, 0);
                MyDatabase database = MyDatabase.INSTANCE;
                if (database == null) {
                    DatabaseBuilder builder = DatabaseFactory.createDatabase(
                            context.getApplicationContext(), MyDatabase.class, "SmartVoiceRecorder");
                    builder.addMigrations(MyDatabase.MIGRATION_1_2, MyDatabase.MIGRATION_2_3, MyDatabase.MIGRATION_3_4);
                    database = (MyDatabase) builder.build();
                    MyDatabase.INSTANCE = database;
                }
                RecordingDao dao = database.recordingDao();
                // The insert runs through Coroutines2.execute; the result is read as a Number, so
                // the row id reaches callback as a long.
                callback.invoke(((Number) Coroutines2.execute(dao.database, false, true, new InsertRecording(dao, recovered))).longValue());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Renames the file of recording id and writes the new title, file name, size and Uri back to
     * its row, all under DB_LOCK. A null title keeps the stored title and passes false to
     * updateMetadata. Returns the updated copy, or null when the row is missing, the file can't be
     * opened or read, or updateMetadata returns false.
     */
    public final Recording renameRecording(int id, String title) {
        try {
            Recording recordingCopy;
            synchronized (DB_LOCK) {
                Context context = this.context;
                MyDatabase database = MyDatabase.INSTANCE;
                if (database == null) {
                    DatabaseBuilder builder = DatabaseFactory.createDatabase(
                            context.getApplicationContext(), MyDatabase.class, "SmartVoiceRecorder");
                    builder.addMigrations(MyDatabase.MIGRATION_1_2, MyDatabase.MIGRATION_2_3, MyDatabase.MIGRATION_3_4);
                    database = (MyDatabase) builder.build();
                    MyDatabase.INSTANCE = database;
                }
                RecordingDao dao = database.recordingDao();
                Recording recording = dao.getById(id);
                recordingCopy = null;
                if (recording != null) {
                    WavRecording wavRecording = openRecording(recording);
                    if (wavRecording != null) {
                        try (WavRecording opened = wavRecording) {
                            try {
                                // Both conditions must hold; an unreadable file or a false result
                                // from updateMetadata leaves the row as it was and the result
                                // null.
                                if (opened.isReadable() && opened.updateMetadata(title == null ? recording.title : title, title != null)) {
                                    String newTitle = title == null ? recording.title : title;
                                    Recording[] recordingArr = new Recording[1];
                                    String fileName = opened.fileName;
                                    String fileUri = opened.getDocumentUri().toString();
                                    // The copy takes the file name, size and document Uri from the
                                    // opened file, since renaming may have changed any of them.
                                    recordingCopy = Recording.copy(recording, newTitle, fileName, opened.source.length(), 0, fileUri, 422);
                                    recordingArr[0] = recordingCopy;
                                    Coroutines2.execute(dao.database, false, true, new UpdateRecordings(dao, recordingArr));
                                }
                            } catch (Exception e) {
                                if (!Objects2.equal(opened.getDocumentUri().toString(), recording.fileUri) || !Objects2.equal(opened.fileName, recording.fileName)) {
                                    Recording[] recordingArr2 = new Recording[1];
                                    String fileName = opened.fileName;
                                    String fileUri = opened.getDocumentUri().toString();
                                    recordingArr2[0] = Recording.copy(recording, null, fileName, opened.source.length(), 0, fileUri, 423);
                                    Coroutines2.execute(dao.database, false, true, new UpdateRecordings(dao, recordingArr2));
                                }
                                throw e;
                            }
                        }
                    }
                }
            }
            return recordingCopy;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Compares a location's database rows with a scan of its folder. It returns the files that
     * have no row, the rows whose file is gone, rows to relink when a file's name differs from the
     * stored one, and the folder state. Only the row read holds DB_LOCK; the scan runs outside it.
     */
    public final FolderSyncResult getFolderState(LocationRecord2 location) {
        Context context = this.context;
        MyDatabase database = MyDatabase.INSTANCE;
        if (database == null) {
            DatabaseBuilder builder = DatabaseFactory.createDatabase(
                    context.getApplicationContext(), MyDatabase.class, "SmartVoiceRecorder");
            builder.addMigrations(MyDatabase.MIGRATION_1_2, MyDatabase.MIGRATION_2_3, MyDatabase.MIGRATION_3_4);
            database = (MyDatabase) builder.build();
            MyDatabase.INSTANCE = database;
        }
        RecordingDao dao = database.recordingDao();
        Uri uri = Uri.parse(location.uri);
        List recordings;
        // The rows are read once, before the scan; rows added during the scan are not in this
        // result.
        synchronized (DB_LOCK) {
            recordings = dao.getByLocation(location.id);
        }
        // runCatching yields ScanSuccess with the entries, ScanChecking while the scan is still in
        // progress, or ScanFailure carrying a state; each case is handled below.
        ScanResult scanResult = ScanHelper.runCatching(new ScanTask(this, uri));
        boolean scanned = scanResult instanceof ScanSuccess;
        FolderState folderState;
        if (scanned) {
            // A copy, so removals here leave the scan's own map whole for the second pass below.
            Map files = new LinkedHashMap<>(((ScanSuccess) scanResult).entries);
            ArrayList missing = new ArrayList<>();
            for (Recording recording : (List<Recording>) recordings) {
                String key;
                // Legacy rows are matched by file name, others by UriPaths.pathOf of their Uri; a
                // row with no Uri or no path gets the key "", which matches only an entry stored
                // under "".
                if (location.id == 0) {
                    key = recording.fileName;
                } else {
                    String fileUri = recording.fileUri;
                    if (fileUri != null) {
                        key = UriPaths.pathOf(Uri.parse(fileUri));
                    } else {
                        key = null;
                    }
                    if (key == null) {
                        key = "";
                    }
                }
                // remove both finds the file and takes it out: when it returns null the row has no
                // file and is missing, and whatever remains in files afterwards is a file with no
                // row.
                if (files.remove(key) == null) {
                    missing.add(recording);
                }
            }
            folderState = new FolderState(files, missing, LocationState.READABLE, true);
        } else if (scanResult.equals(ScanChecking.INSTANCE)) {
            folderState = new FolderState(LocationState.CHECKING);
        } else {
            if (!(scanResult instanceof ScanFailure)) {
                // Reached only if runCatching returns a result of some other type.
                Unreachable.fail();
                return null;
            }
            folderState = new FolderState(((ScanFailure) scanResult).state);
        }
        List relinked;
        // Second pass over the same keys: a row whose file exists but whose entry name differs
        // from the stored file name gets a copy with the entry's name and Uri.
        if (scanned) {
            ArrayList updates = new ArrayList<>();
            relinked = updates;
            for (Recording recording : (List<Recording>) recordings) {
                LinkedHashMap entries = ((ScanSuccess) scanResult).entries;
                String key;
                if (location.id == 0) {
                    key = recording.fileName;
                } else {
                    String fileUri = recording.fileUri;
                    if (fileUri != null) {
                        key = UriPaths.pathOf(Uri.parse(fileUri));
                    } else {
                        key = null;
                    }
                    if (key == null) {
                        key = "";
                    }
                }
                DocumentEntry entry = (DocumentEntry) entries.get(key);
                Recording moved;
                if (entry != null) {
                    // A matching name means the row already points at this file, so no copy is
                    // made.
                    if (entry.name.equals(recording.fileName)) {
                        entry = null;
                    }
                    if (entry != null) {
                        moved = Recording.copy(recording, null, entry.name, 0L, 0, entry.uri.toString(), 439);
                    } else {
                        moved = null;
                    }
                } else {
                    moved = null;
                }
                if (moved != null) {
                    updates.add(moved);
                }
            }
        } else {
            relinked = EmptyLists.EMPTY;
        }
        Map filesByLocation;
        // Only the files left over from the first pass, keyed as above and mapped to their Uris,
        // are reported, under this one location id.
        if (folderState.isScanned) {
            Integer locationId = location.id;
            Map entries = folderState.files;
            Map uris = new LinkedHashMap<>(MapSizes.capacity(entries.size()));
            for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                uris.put(entry.getKey(), ((DocumentEntry) entry.getValue()).uri);
            }
            filesByLocation = Collections.singletonMap(locationId, uris);
        } else {
            filesByLocation = EmptyMaps.EMPTY;
        }
        // Rows of the legacy location are never reported as missing, even when the scan found no
        // file for them.
        List missingRecordings = location.id == 0 ? EmptyLists.EMPTY : folderState.missingRecordings;
        LocationState state = folderState.state;
        boolean isScanned = folderState.isScanned;
        return new FolderSyncResult(filesByLocation, missingRecordings, state, isScanned, recordings, relinked);
    }

    /**
     * Moves rows of the legacy location 0 into a document-tree location whose folder is the same
     * directory on primary external storage. A row moves only when exactly one scanned file has
     * its name and that file parses to the same title, second of creation and length. Rows already
     * in the target that point at the same document are collected as duplicates, and both lists go
     * to one transaction.
     */
    public final void relinkRecordings(LocationRecord2 location) {
        try {
            int locationId = location.id;
            // The legacy location can't be moved into itself.
            if (locationId == 0) {
                return;
            }
            Uri uriParse = Uri.parse(location.uri);
            StorageRoot storageRoot = UriVolumes.volumeOf(uriParse);
            Context context = this.context;
            File folder;
            if (storageRoot != null) {
                String path = storageRoot.path;
                // Only trees of the platform's external storage provider on the primary volume can
                // map to a file path.
                if (storageRoot.authority.equals("com.android.externalstorage.documents") && path.startsWith("primary:")) {
                    // Example: path "primary:Recordings" has its colon at index 7, so the folder
                    // is "Recordings" under the external storage directory.
                    int colonIndex = StringTrimmer.indexOf(path, ':', 0, 6);
                    File canonicalFolder = new File(Environment.getExternalStorageDirectory(),
                            colonIndex != -1 ? path.substring(colonIndex + 1, path.length()) : path)
                            .getCanonicalFile();
                    // The folder counts only when its canonical path equals the canonical path of
                    // one of the storage roots; otherwise nothing moves.
                    ArrayList storageRoots = StorageDirs.storageRoots(context);
                    ArrayList canonicalRoots = new ArrayList<>(CollectionSizes.sizeHint(storageRoots, 10));
                    for (Object root : storageRoots) {
                        canonicalRoots.add(((File) root).getCanonicalFile());
                    }
                    folder = null;
                    for (Object root : canonicalRoots) {
                        if (Objects2.equal((File) root, canonicalFolder)) {
                            folder = (File) root;
                            break;
                        }
                    }
                } else {
                    folder = null;
                }
            } else {
                folder = null;
            }
            if (folder == null) {
                return;
            }
            MyDatabase database = MyDatabase.INSTANCE;
            if (database == null) {
                DatabaseBuilder builder = DatabaseFactory.createDatabase(
                        context.getApplicationContext(), MyDatabase.class, "SmartVoiceRecorder");
                builder.addMigrations(MyDatabase.MIGRATION_1_2, MyDatabase.MIGRATION_2_3, MyDatabase.MIGRATION_3_4);
                database = (MyDatabase) builder.build();
                MyDatabase.INSTANCE = database;
            }
            RecordingDao dao = database.recordingDao();
            // With no legacy rows there is nothing to move, so the folder is not scanned.
            List legacyRecordings = dao.getByLocation(0);
            if (legacyRecordings.isEmpty()) {
                return;
            }
            // A failed or still-running scan leaves every row as it was.
            ScanResult scanResult = ScanHelper.runCatching(new ScanTask(this, uriParse));
            ScanSuccess scanSuccess = scanResult instanceof ScanSuccess ? (ScanSuccess) scanResult : null;
            if (scanSuccess == null) {
                return;
            }
            ArrayList moved = new ArrayList<>();
            ArrayList duplicates = new ArrayList<>();
            // The target's existing rows are read once and checked against each candidate in the
            // loop.
            Iterable existing = dao.getByLocation(locationId);
            for (Recording recording : (List<Recording>) legacyRecordings) {
                String fileUri = recording.fileUri;
                String fileName = recording.fileName;
                Uri recordingUri = fileUri != null ? Uri.parse(fileUri) : null;
                File file;
                // For a non-file Uri the file is looked up by name in each storage root and the
                // first regular file found is used; a file Uri gives its path directly.
                if (!Objects2.equal(recordingUri != null ? recordingUri.getScheme() : null, "file")) {
                    ArrayList storageRoots = StorageDirs.storageRoots(context);
                    ArrayList candidates = new ArrayList<>(CollectionSizes.sizeHint(storageRoots, 10));
                    for (Object root : storageRoots) {
                        candidates.add(new File((File) root, fileName));
                    }
                    file = null;
                    for (Object candidate : candidates) {
                        if (((File) candidate).isFile()) {
                            file = (File) candidate;
                            break;
                        }
                    }
                } else {
                    String path = recordingUri.getPath();
                    if (path != null) {
                        file = new File(path);
                    } else {
                        file = null;
                    }
                }
                // A file found elsewhere is skipped; when no file is found at all the row still
                // goes on to the scan match.
                if (file != null) {
                    File parentFile = file.getParentFile();
                    if (!Objects2.equal(parentFile != null ? parentFile.getCanonicalFile() : null, folder)) {
                        continue;
                    }
                }
                // Only a single scanned file with the same name is a match
                DocumentEntry entry = null;
                boolean found = false;
                for (Object value : scanSuccess.entries.values()) {
                    if (!((DocumentEntry) value).name.equals(fileName)) {
                        continue;
                    }
                    // A second entry with the same name clears the match and ends the search, so a
                    // name present twice in the tree is never relinked.
                    if (found) {
                        entry = null;
                        break;
                    }
                    entry = (DocumentEntry) value;
                    found = true;
                }
                if (entry == null) {
                    continue;
                }
                Uri scanUri = entry.uri;
                Recording parsed;
                // A file that fails to parse is treated as no match, and the loop moves on.
                try {
                    parsed = parseRecording(scanUri, locationId);
                } catch (Throwable e) {
                    parsed = null;
                }
                if (parsed == null || !Objects2.equal(parsed.title, recording.title)) {
                    continue;
                }
                // Times are compared in whole seconds: 5000 ms and 5999 ms match, while 5999 ms
                // and 6000 ms do not.
                if (parsed.created / 1000L == recording.created / 1000L && parsed.length == recording.length) {
                    String scanUriString = scanUri.toString();
                    int newLocationId = location.id;
                    // The moved copy takes the target location id, the scanned Uri and the parsed
                    // file size.
                    moved.add(Recording.copy(recording, null, null, parsed.fileSize, newLocationId, scanUriString, 399));
                    ArrayList sameDocument = new ArrayList<>();
                    // A row in the target counts as a duplicate when its Uri has the same
                    // authority and document id as the scanned file; a Uri that getDocumentId
                    // rejects counts as no match.
                    for (Object candidate : existing) {
                        String candidateUri = ((Recording) candidate).fileUri;
                        if (candidateUri != null) {
                            Uri parsedUri = Uri.parse(candidateUri);
                            if (Objects2.equal(parsedUri.getAuthority(), scanUri.getAuthority())) {
                                boolean match;
                                try {
                                    match = Objects2.equal(DocumentsContract.getDocumentId(parsedUri),
                                            DocumentsContract.getDocumentId(scanUri));
                                } catch (Throwable e) {
                                    match = false;
                                }
                                if (match) {
                                    sameDocument.add(candidate);
                                }
                            }
                        }
                    }
                    duplicates.addAll(sameDocument);
                }
            }
            // Deleting duplicates and updating moved rows is left to TransactionTask, run in a
            // single database transaction.
            database.runInTransaction(new TransactionTask(duplicates, dao, moved));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True only when the file can be located and a read descriptor on it opens; every failure on
     * the way yields false.
     */
    public final boolean canOpenRecording(Recording recording) {
        WavRecording open;
        try {
            open = openRecording(recording);
            if (open == null) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        try (WavRecording opened = open) {
            opened.openDescriptor().close();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * The document Uri of a recording's file when the file can be read, else null (the player then
     * reports the recording's location instead).
     */
    public final Uri findUri(Recording recording) {
        WavRecording file = openRecording(recording);
        if (file == null) {
            return null;
        }
        try (WavRecording opened = file) {
            return opened.isReadable() ? opened.getDocumentUri() : null;
        }
    }

    /** A read descriptor of the document, or null when it can't be opened. */
    public final ParcelFileDescriptor openDescriptor(Uri uri) {
        try {
            return context.getContentResolver().openFileDescriptor(uri, "r");
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * The legacy location reports true for its second value and derives its state from the storage
     * roots; a tree location needs a persisted read and write grant.
     */
    public final LocationAccess getLocationAccess(LocationRecord2 location) {
        if (location.id == 0) {
            return new LocationAccess(getLocationState(0), true);
        }
        Uri uri = Uri.parse(location.uri);
        return new LocationAccess(getUriState(uri), hasPermission(uri, UriPermissionMode.READ_WRITE));
    }

    /**
     * For id 0, READABLE as soon as one storage root is a readable directory, otherwise
     * UNAVAILABLE; for other ids, the state of the stored Uri, or UNAVAILABLE when no location has
     * that id.
     */
    public final LocationState getLocationState(int locationId) {
        LocationState unavailable = LocationState.UNAVAILABLE;
        if (locationId == 0) {
            ArrayList storageRoots = StorageDirs.storageRoots(context);
            if (!storageRoots.isEmpty()) {
                for (Object root : storageRoots) {
                    Uri uri = Uri.fromFile((File) root);
                    LocationState state = getUriState(uri);
                    LocationState readable = LocationState.READABLE;
                    if (state == readable) {
                        return readable;
                    }
                }
            }
            return unavailable;
        }
        LocationRecord2 location = getLocation(locationId);
        if (location != null) {
            Uri uri = Uri.parse(location.uri);
            return getUriState(uri);
        }
        return unavailable;
    }

    /**
     * A file Uri is READABLE when its path is a readable directory. A tree Uri needs a persisted
     * read grant, and then its root document must report the directory mime type. A
     * SecurityException gives PERMISSION_REQUIRED; any other failure gives UNAVAILABLE.
     */
    public final LocationState getUriState(Uri uri) {
        LocationState permissionRequired = LocationState.PERMISSION_REQUIRED;
        LocationState unavailable = LocationState.UNAVAILABLE;
        LocationState readable = LocationState.READABLE;
        try {
            if (Objects2.equal(uri.getScheme(), "file")) {
                String path = uri.getPath();
                if (path != null && new File(path).isDirectory() && new File(path).canRead()) {
                    return readable;
                }
                return unavailable;
            }
            if (!hasPermission(uri, UriPermissionMode.READ)) {
                return permissionRequired;
            }
            // The tree Uri is turned into the Uri of its root document, since the mime type is
            // queried on a document.
            Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
            Cursor cursor = context.getContentResolver().query(documentUri, new String[]{"mime_type"}, null, null, null);
            if (cursor == null) {
                return unavailable;
            }
            try (Cursor opened = cursor) {
                // An empty cursor or any other mime type means the tree no longer points at a
                // usable folder.
                if (!opened.moveToFirst() || !Objects2.equal(opened.getString(0), "vnd.android.document/directory")) {
                    return unavailable;
                }
                return readable;
            }
        } catch (SecurityException e) {
            return permissionRequired;
        } catch (Exception e) {
            return unavailable;
        }
    }

    /**
     * Throws IllegalArgumentException when no tree location is saved or its read and write grant
     * is gone; otherwise returns what StorageDirs.recordingFor gives for the folder.
     */
    public final WavRecording openRecordingFolder() {
        WavRecording wavRecording;
        synchronized (FOLDER_LOCK) {
            Uri locationUri = getLocationUri();
            if (locationUri == null) throw new IllegalArgumentException("A SAF recording folder is required");

            if (!hasPermission(locationUri, UriPermissionMode.READ_WRITE)) {
                throw new IllegalArgumentException("Recording folder access is required");
            }
            wavRecording = StorageDirs.recordingFor(this.context, locationUri);
        }
        return wavRecording;
    }

    /**
     * Deletes the row of recording id when its file can be opened and canDelete() then reports
     * true. A row that no longer exists counts as removed; a file that can't be located gives
     * false.
     */
    public final boolean removeEmptyRecording(int id) {
        try {
            boolean removed;
            synchronized (DB_LOCK) {
                Context context = this.context;
                MyDatabase database = MyDatabase.INSTANCE;
                removed = false;
                if (database == null) {
                    DatabaseBuilder builder = DatabaseFactory.createDatabase(
                            context.getApplicationContext(), MyDatabase.class, "SmartVoiceRecorder");
                    builder.addMigrations(MyDatabase.MIGRATION_1_2, MyDatabase.MIGRATION_2_3, MyDatabase.MIGRATION_3_4);
                    database = (MyDatabase) builder.build();
                    MyDatabase.INSTANCE = database;
                }
                RecordingDao dao = database.recordingDao();
                Recording recording = dao.getById(id);
                if (recording != null) {
                    WavRecording wavRecording = openRecording(recording);
                    if (wavRecording != null) {
                        boolean canDelete;
                        try (WavRecording opened = wavRecording) {
                            canDelete = opened.canDelete();
                        }
                        if (canDelete) {
                            Recording[] recordingArr = {recording};
                            Coroutines2.execute(dao.database, false, true, new DeleteRecordings(dao, recordingArr));
                            removed = true;
                        }
                    }
                } else {
                    // No row means nothing remains to remove, so this reports success.
                    removed = true;
                }
            }
            return removed;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lists the ".rec" files under a folder as WavRecording objects, or an empty list when read
     * access is missing before or after the listing.
     */
    public final List findUnfinishedFiles(Uri uri) {
        UriPermissionMode mode = UriPermissionMode.READ;
        if (!hasPermission(uri, mode)) {
            return EmptyLists.EMPTY;
        }
        Context context = this.context;
        ArrayList recordingUris = StorageDirs.listRecordingUris(context, uri, ".rec");
        // Access is checked again after listing. If it was lost in between, the empty list is
        // returned.
        if (hasPermission(uri, mode)) {
            ArrayList recordings = new ArrayList<>(CollectionSizes.sizeHint(recordingUris, 10));
            for (Object next : recordingUris) {
                ContentDocument document = new ContentDocument(null);
                document.context = context;
                document.uri = (Uri) next;
                // Each file is wrapped with ".rec" as its name argument and 0 as its creation
                // time; the real values are set during recovery.
                recordings.add(new WavRecording(context, document, ".rec", 0L, null));
            }
            return recordings;
        }
        CoroutinesDex.log("Folder access changed during recovery lookup");
        return EmptyLists.EMPTY;
    }

    /**
     * Builds a readable path for a location Uri. Example: the last segment "primary:Music/Rec"
     * gives the primary-volume label, then "Music > Rec". A segment without a second part returns
     * the segment itself, or the authority, or "". A file Uri returns its path.
     */
    public final String getDisplayPath(String uriString) {
        Uri uri = Uri.parse(uriString);
        if (!Objects2.equal(uri.getScheme(), "file")) {
            String lastPathSegment = uri.getLastPathSegment();
            List listSplit = StringTrimmer.split(lastPathSegment == null ? "" : lastPathSegment, new char[]{':'}, 2);
            if (listSplit.size() != 2) {
                String last = uri.getLastPathSegment();
                if (last == null) {
                    last = uri.getAuthority();
                    if (last == null) {
                        return "";
                    }
                }
                return last;
            }
            String nameOfVolume;
            // The primary volume gets a label from string resources; any other volume is looked up
            // by its uuid.
            if (StringUtils.equalsIgnoreCase((String) listSplit.get(0), "primary", true)) {
                nameOfVolume = this.context.getString(R.string.pref_location_primary);
            } else {
                nameOfVolume = getStorageVolumeName((String) listSplit.get(0));
            }
            // Blank parts are dropped before joining, so "primary:" gives only the volume label
            // with no trailing " > ".
            Iterable parts = ListFactory.listOf(new String[]{nameOfVolume, StringUtils.replace((String) listSplit.get(1), "/", " > ")});
            ArrayList nonBlankParts = new ArrayList<>();
            for (Object part : parts) {
                if (!StringTrimmer.isBlank((String) part)) {
                    nonBlankParts.add(part);
                }
            }
            return JoinHelper.joinToString(nonBlankParts, " > ", null, null, null, 62);
        }
        String path = uri.getPath();
        if (path != null) {
            return path;
        }
        return "";
    }

    /**
     * Returns the description of the storage volume whose uuid matches, or the uuid itself when no
     * volume matches or its description is null.
     */
    public final String getStorageVolumeName(String uuid) {
        Context context = this.context;
        Object systemService = context.getSystemService("storage");
        List<StorageVolume> storageVolumes = ((StorageManager) systemService).getStorageVolumes();
        int capacity = MapSizes.capacity(CollectionSizes.sizeHint(storageVolumes, 10));
        // The map starts with room for at least 16 entries.
        Map volumesByUuid = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (StorageVolume storageVolume : storageVolumes) {
            // When two volumes share a uuid, the later one replaces the earlier.
            volumesByUuid.put(storageVolume.getUuid(), storageVolume);
        }
        StorageVolume volume = (StorageVolume) volumesByUuid.get(uuid);
        if (volume != null) {
            String description = volume.getDescription(context);
            if (description != null) {
                return description;
            }
        }
        return uuid;
    }

    /**
     * Estimates how many seconds of 16-bit audio still fit in the saved tree folder, keeping one
     * second in reserve. Returns null without a read and write grant or when free space can't be
     * measured.
     */
    public final Integer estimateRemainingRecords(int channelCount, int sampleRate) {
        Uri locationUri = getLocationUri();
        if (!(locationUri != null ? hasPermission(locationUri, UriPermissionMode.READ_WRITE) : false)) {
            return null;
        }
        Uri locationUri2 = getLocationUri();
        if (locationUri2 == null) {
            return null;
        }

        Long freeSpace = getFreeSpace(locationUri2);
        if (freeSpace == null) return null;

        // Example: 882000 free bytes at 1 channel and 44100 Hz gives 882000 / 88200 = 10, returned
        // as 9; less than one second gives 0.
        long records = freeSpace.longValue() / (channelCount * 2 * sampleRate);
        return Integer.valueOf(Math.max(((int) records) - 1, 0));
    }

    /**
     * Free bytes for a location, or 0 when the location has no Uri, its space can't be measured,
     * or the external storage directory is missing; a failure is logged, not thrown.
     */
    public final long getAvailableSpace(int locationId) {
        if (locationId != 0) {
            try {
                Uri uri = getLocationUriById(locationId);
                if (uri != null) {
                    Long freeSpace = getFreeSpace(uri);
                    if (freeSpace != null) {
                        return freeSpace.longValue();
                    }
                }
            } catch (Exception e) {
                Log.e("SmartRecorder", "Cannot get available space for the homeDir", e);
            }
        } else {
            // The legacy location measures the external storage directory with StatFs: available
            // blocks times block size.
            File externalStorageDirectory = Environment.getExternalStorageDirectory();

            if (externalStorageDirectory.exists()) {
                StatFs statFs = new StatFs(externalStorageDirectory.getAbsolutePath());

                long availableBlocksLong = statFs.getAvailableBlocksLong();

                long blockSizeLong = statFs.getBlockSizeLong();

                return availableBlocksLong * blockSizeLong;
            }
        }
        return 0L;
    }

    public final int getLocationId() {
        return PreferenceStore.getPreferences(this.context).getInt("location_id", 0);
    }

    /**
     * The saved tree Uri, or null when location_id is not positive, location_uri is empty or
     * missing, or UriVolumes.volumeOf does not recognise the Uri.
     */
    public final Uri getLocationUri() {
        SharedPreferences prefs = PreferenceStore.getPreferences(this.context);
        int locationId = prefs.getInt("location_id", 0);
        if (locationId <= 0) return null;

        String locationUri = prefs.getString("location_uri", "");

        if (locationUri != null) {
            if (locationUri.length() == 0) {
                return null;
            }
            Uri uriParse = Uri.parse(locationUri);
            return UriVolumes.volumeOf(uriParse) != null ? uriParse : null;
        }
        return null;
    }

    /**
     * Id 0 gives a record built on the spot for the legacy folder under external storage; other
     * ids are read from the database and may be null.
     */
    public final LocationRecord2 getLocation(int id) {
        if (id == 0) {
            File legacyMediaDir = new File(Environment.getExternalStorageDirectory(), "SmartMob/SmartRecorder");
            Uri uri = Uri.fromFile(legacyMediaDir);

            return new LocationRecord2(0, 12, Objects.requireNonNull(uri.toString()));
        }

        Context contextLocationName = this.context;
        MyDatabase dbLocationName = MyDatabase.INSTANCE;
        if (dbLocationName == null) {
            DatabaseBuilder databaseBuilder = DatabaseFactory.createDatabase(
                    contextLocationName.getApplicationContext(), MyDatabase.class, "SmartVoiceRecorder");
            databaseBuilder.addMigrations(MyDatabase.MIGRATION_1_2, MyDatabase.MIGRATION_2_3, MyDatabase.MIGRATION_3_4);
            dbLocationName = (MyDatabase) databaseBuilder.build();
            MyDatabase.INSTANCE = dbLocationName;
        }
        return dbLocationName.recordingDao().getLocation(id);
    }

    /**
     * Null when there is no location with this id or its stored Uri is empty.
     */
    public final Uri getLocationUriById(int id) {
        String str;
        Context context = this.context;

        MyDatabase dbm = MyDatabase.INSTANCE;

        if (dbm == null) {
            DatabaseBuilder databaseBuilder = DatabaseFactory.createDatabase(
                    context.getApplicationContext(), MyDatabase.class, "SmartVoiceRecorder");
            databaseBuilder.addMigrations(MyDatabase.MIGRATION_1_2, MyDatabase.MIGRATION_2_3, MyDatabase.MIGRATION_3_4);
            dbm = (MyDatabase) databaseBuilder.build();
            MyDatabase.INSTANCE = dbm;
        }
        RecordingDao dao2 = dbm.recordingDao();

        LocationRecord2 location = dao2.getLocation(id);

        if (location != null) str = location.uri;
        else str = null;

        if (str == null || str.length() == 0) return null;

        Uri uriParse = Uri.parse(str);
        return uriParse;
    }

    /**
     * Builds the list shown for the locations. The legacy folder comes first, and only when it
     * still has rows; each stored location follows, with its volume name, folder path, total size
     * and row count. The location matching location_id is flagged as current.
     */
    public final ArrayList listLocations() {
        Context context = this.context;
        SharedPreferences preferences = PreferenceStore.getPreferences(context);
        MyDatabase database = MyDatabase.INSTANCE;
        if (database == null) {
            DatabaseBuilder builder = DatabaseFactory.createDatabase(
                    context.getApplicationContext(), MyDatabase.class, "SmartVoiceRecorder");
            builder.addMigrations(MyDatabase.MIGRATION_1_2, MyDatabase.MIGRATION_2_3, MyDatabase.MIGRATION_3_4);
            database = (MyDatabase) builder.build();
            MyDatabase.INSTANCE = database;
        }
        RecordingDao dao = database.recordingDao();
        ArrayList arrayList = new ArrayList<>();

        int currentLocationId = preferences.getInt("location_id", 0);
        List recordings = dao.getByLocation(0);
        // The legacy entry takes its flags from the "nomedia" and "auto_sync" preferences, since
        // it has no row of its own.
        if (!recordings.isEmpty()) {
            Uri legacyUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "SmartMob/SmartRecorder"));
            boolean noMedia = preferences.getBoolean("nomedia", false);
            boolean autoSync = preferences.getBoolean("auto_sync", false);
            LocationRecord2 location = new LocationRecord2(Objects.requireNonNull(legacyUri.toString()), 0, autoSync, noMedia);

            long total = 0L;
            Iterator iterator = recordings.iterator();
            while (iterator.hasNext()) {
                total += ((Recording) iterator.next()).fileSize;
            }
            String formatFileSize = Formatter.formatFileSize(context, total);
            arrayList.add(new LocationEntry2(
                    location,
                    StringUtils.replace("SmartMob/SmartRecorder", "/", " > "),
                    "External/legacy",
                    Objects.requireNonNull(formatFileSize),
                    recordings.size(),
                    false,
                    true));
        }
        // Each location's row count and byte total come from its rows, not from the files in the
        // folder.
        for (LocationRecord2 location : (List<LocationRecord2>) dao.getLocations()) {
            String uri = location.uri;
            int id = location.id;
            Uri locationUri = Uri.parse(uri);
            String lastPathSegment = locationUri.getLastPathSegment();
            String nameOfVolume = "";
            if (lastPathSegment == null) {
                lastPathSegment = "";
            }
            // Example: "primary:Music/Rec/" splits into "primary" and "Music/Rec/"; the volume is
            // "primary", and the path loses its trailing slash to become "Music > Rec".
            List listSplit = StringTrimmer.splitOn(lastPathSegment, new String[]{":"});
            if (listSplit.size() == 2) {
                if (!StringUtils.equalsIgnoreCase((String) listSplit.get(0), "primary", true)) {
                    nameOfVolume = getStorageVolumeName((String) listSplit.get(0));
                } else {
                    nameOfVolume = "primary";
                }
            }
            String folderPath = (String) JoinHelper.lastElement(listSplit);
            if (StringTrimmer.endsWith(folderPath, "/")) {
                folderPath = folderPath.substring(0, folderPath.length() - 1);
            }
            String displayName = StringUtils.replace(folderPath, "/", " > ");
            List locationRecordings = dao.getByLocation(id);

            long total2 = 0L;
            Iterator iterator = locationRecordings.iterator();
            while (iterator.hasNext()) {
                total2 += ((Recording) iterator.next()).fileSize;
            }

            String formatFileSize = Formatter.formatFileSize(context, total2);
            arrayList.add(new LocationEntry2(location, displayName, nameOfVolume, Objects.requireNonNull(formatFileSize),
                    locationRecordings.size(), id == currentLocationId, false));
            // A segment without the "volume:path" form is still listed, but a RecoverLocationTask
            // is launched for it and an error is reported.
            if (listSplit.size() < 2) {
                Coroutines.launch(ErrorReporter.getInstance(), new RecoverLocationTask(location, nameOfVolume, displayName,
                        locationRecordings, currentLocationId, this, recordings));

                ErrorReporter.getInstance().report(new IllegalArgumentException("A non-standard Uri in database"));
            }
        }
        return arrayList;
    }

    /**
     * Finds the file of a row. A non-file Uri with a path is wrapped as a document with no check
     * that it exists. A null or otherwise unusable Uri falls back to searching the storage roots
     * for the file name, and a file Uri must name an existing regular file. Returns null when
     * nothing is found.
     */
    public final WavRecording openRecording(Recording recording) {
        File file;
        Context context = this.context;
        PreferencesHelper callingHelper = new PreferencesHelper(context);

        String str = recording.fileUri;
        Uri uriParse = str != null ? Uri.parse(str) : null;
        // The case-insensitive test sends every scheme except "file" in any letter case down this
        // branch.
        if (uriParse != null && !StringUtils.equalsIgnoreCase(uriParse.getScheme(), "file", false)) {
            String path = uriParse.getPath();
            if (path != null && path.length() != 0) {
                ContentDocument document = new ContentDocument(null);
                document.context = context;
                document.uri = uriParse;
                return new WavRecording(context, document, recording.fileName, recording.created, null);
            }
        }

        // Reached with a null Uri, with a content Uri whose path is empty, or with a file Uri.
        if (!Objects2.equal(uriParse != null ? uriParse.getScheme() : null, "file")) {
            String fileName = recording.fileName;
            file = null;
            for (Object root : StorageDirs.storageRoots(context)) {
                File candidate = new File((File) root, fileName);
                if (candidate.exists()) {
                    file = candidate;
                    break;
                }
            }
        } else {
            String path2 = uriParse.getPath();
            if (path2 != null) {
                file = new File(path2);
                // A path that isn't a regular file, such as a directory, counts as not found.
                if (!file.isFile()) file = null;
            } else {
                file = null;
            }
        }

        if (file == null) return null;
        FileDocument df = new FileDocument(null, file);

        // Each file-backed open also launches a UriDebugWriter with the row's Uri, the file and a
        // new helper, before the recording is returned.
        Coroutines.launch(ErrorReporter.getInstance(), new UriDebugWriter(uriParse, df, callingHelper));
        return new WavRecording(context, df, recording.fileName, recording.created, file);
    }

    /**
     * Measures free space in a tree folder by creating a temporary ".check" file, running fstatvfs
     * on a read-write descriptor for it, and deleting it again. Returns null when the file can't
     * be created or opened.
     */
    public final Long getFreeSpace(Uri uri) {
        try {
            Context context = this.context;
            DocumentHandle checkFile = DocumentHandle.fromTreeUri(context, uri).createFile("application/octet-stream", ".check");
            Long freeSpace = null;
            if (checkFile == null) {
                return null;
            }
            try {
                ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(((TreeDocumentHandle) checkFile).uri, "rw");
                if (descriptor != null) {
                    try (ParcelFileDescriptor opened = descriptor) {
                        StructStatVfs fstatvfs = Os.fstatvfs(opened.getFileDescriptor());
                        // Blocks available to the app times the block size gives bytes.
                        freeSpace = fstatvfs.f_bavail * fstatvfs.f_bsize;
                    }
                }
            } finally {
                // The check file is deleted in finally, so it is removed even when opening it or
                // fstatvfs throws.
                checkFile.delete();
            }
            return freeSpace;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True when a persisted grant covers the Uri, either for the same Uri or for any Uri on the
     * same storage root. READ needs only the read flag; READ_WRITE needs the read and write flags
     * on one grant. Example: a write-only grant satisfies neither mode.
     */
    public final boolean hasPermission(Uri uri, UriPermissionMode mode) {
        StorageRoot storageRoot = UriVolumes.volumeOf(uri);
        List<UriPermission> persistedUriPermissions = this.context.getContentResolver().getPersistedUriPermissions();

        if (!persistedUriPermissions.isEmpty()) {
            for (UriPermission uriPermission : persistedUriPermissions) {
                if (!Objects2.equal(uriPermission.getUri(), uri)) {
                    if (storageRoot == null) continue;

                    Uri permissionUri = uriPermission.getUri();
                    if (!storageRoot.equals(UriVolumes.volumeOf(permissionUri))) continue;
                }
                if (uriPermission.isReadPermission() && (mode == UriPermissionMode.READ || uriPermission.isWritePermission())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Of the given rows, keeps those whose location id is known (0 or a stored location) and whose
     * path is not yet used by any row. These rows are passed to RemoveRecordings, and their count
     * is returned.
     */
    public final int removeDuplicates(ArrayList duplicateRecordings) {
        Context context = this.context;
        MyDatabase myDatabaseInstance = MyDatabase.INSTANCE;
        if (myDatabaseInstance == null) {
            DatabaseBuilder databaseBuilder = DatabaseFactory.createDatabase(
                    context.getApplicationContext(), MyDatabase.class, "SmartVoiceRecorder");
            databaseBuilder.addMigrations(MyDatabase.MIGRATION_1_2, MyDatabase.MIGRATION_2_3, MyDatabase.MIGRATION_3_4);
            myDatabaseInstance = (MyDatabase) databaseBuilder.build();
            MyDatabase.INSTANCE = myDatabaseInstance;
        }
        RecordingDao dao = myDatabaseInstance.recordingDao();
        Iterable iterable = (List) Coroutines2.execute(dao.database, true, false, new QueryRecordings());
        ArrayList paths = new ArrayList<>();

        for (Recording recording : (Iterable<Recording>) iterable) {
            String uri = recording.fileUri;
            String path = null;

            if (uri != null) {
                Uri uriParse = Uri.parse(uri);
                path = UriPaths.pathOf(uriParse);
            }
            if (path != null) paths.add(path);
        }
        // The set is mutable so that each accepted row adds its path, and a second candidate with
        // the same path is then rejected.
        Set knownPaths = JoinHelper.toMutableSet(paths);

        Iterable locations = dao.getLocations();
        ArrayList locationIds = new ArrayList<>(CollectionSizes.sizeHint(locations, 10));

        for (LocationRecord2 location : (Iterable<LocationRecord2>) locations) {
            locationIds.add(Integer.valueOf(location.id));
        }

        // Location 0 counts as known even though it is never stored as a location row.
        Set knownLocationIds = SetOps.plus(JoinHelper.toSet(locationIds), 0);

        ArrayList added = new ArrayList<>();

        for (Object next : duplicateRecordings) {
            Recording recording = (Recording) next;
            if (knownLocationIds.contains(recording.fileLocationId)) {
                String fileUri = recording.fileUri;
                Uri file = Uri.parse(fileUri);
                // Set.add returns false for a path that is already known, so only the first row
                // with a new path is taken.
                if (knownPaths.add(UriPaths.pathOf(file))) added.add(next);
            }
        }

        // The database call is skipped when nothing was taken, and the result is then 0.
        if (!added.isEmpty()) Coroutines2.execute(dao.database, false, true, new RemoveRecordings(dao, added));
        return added.size();
    }

    /**
     * True for the legacy location on API level 29 or lower.
     */
    public final boolean isLegacyStorage() {
        return PreferenceStore.getPreferences(this.context).getInt("location_id", 0) == 0 && Build.VERSION.SDK_INT <= 29;
    }

    /**
     * A tree location needs a read and write grant and more than zero free bytes; the legacy
     * location needs at least one storage root that is a writable directory.
     */
    public final boolean isWritable(LocationRecord2 locationRecord2) {
        if (locationRecord2.id != 0) {

            Uri uri = Uri.parse(locationRecord2.uri);

            if (hasPermission(uri, UriPermissionMode.READ_WRITE) && hasSpaceFor(uri)) {
                return true;
            }
            return false;
        }
        ArrayList storageRoots = StorageDirs.storageRoots(this.context);
        if (storageRoots.isEmpty()) {
            return false;
        }
        for (Object next : storageRoots) {
            File homeDir = (File) next;
            if (homeDir.isDirectory() && homeDir.canWrite()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when a tree location is saved, its read and write grant is held, and the folder handle
     * reports it can write.
     */
    public final boolean hasWritableLocation() {
        TreeDocumentHandle folder;
        Uri locationUri = getLocationUri();
        if (locationUri != null ? !hasPermission(locationUri, UriPermissionMode.READ_WRITE) : true) {
            return false;
        }
        Uri locationUri2 = getLocationUri();
        if (locationUri2 != null) {
            folder = DocumentHandle.fromTreeUri(this.context, locationUri2);
        } else {
            folder = null;
        }
        return folder != null && folder.canWrite();
    }

    /**
     * Any failure while measuring is logged and gives false; an unmeasurable folder counts as 0
     * bytes and is also false.
     */
    public final boolean hasSpaceFor(Uri uri) {
        long space;
        try {
            Long freeSpace = getFreeSpace(uri);
            space = freeSpace != null ? freeSpace.longValue() : 0L;
        } catch (Exception e) {
            Log.e("SmartRecorder", "Cannot get available space for selected Uri", e);
            return false;
        }
        return space > 0L;
    }

    /**
     * Builds a Recording row from a file or document Uri by reading its WAV header. Returns null
     * when a file Uri has no path or no descriptor opens; throws when the format can't be parsed.
     */
    public final Recording parseRecording(Uri uri, int locationId) throws IOException {
        boolean isFile = Objects2.equal(uri.getScheme(), "file");
        Context context = this.context;
        String fileName;
        long lastModified;
        long size;
        if (!isFile) {
            DocumentFile document = DocumentFile.fromSingleUri(context, uri);
            fileName = document.getName();
            size = document.length();
            lastModified = document.lastModified();
        } else {
            if (uri.getPath() == null) {
                return null;
            }
            File file = new File(Objects.requireNonNull(uri.getPath()));
            fileName = file.getName();
            size = file.length();
            lastModified = file.lastModified();
        }
        ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        if (parcelFileDescriptor == null) {
            return null;
        }
        try (ParcelFileDescriptor descriptor = parcelFileDescriptor;
             FileChannel fileChannel = new FileInputStream(descriptor.getFileDescriptor()).getChannel()) {
            WavFileReader fileReader = new WavFileReader();
            fileReader.parse(fileChannel);

            long duration = fileReader.ditValue;
            // A zero ditValue in the header falls back to the file's last-modified time.
            long created = duration != 0L ? duration * 1000L : lastModified;

            AudioFormatInfo wavFormat = fileReader.format;
            if (wavFormat == null) {
                throw new IllegalStateException("File meta-data parsing failed");
            }
            int bytesPerSecond = wavFormat.channelCount * wavFormat.sampleRate * 2;
            // Example: 882000 bytes at 1 channel and 44100 Hz, or 88200 bytes per second, gives a
            // length of 10 seconds.
            long length = (long) ((float) fileReader.dataSize / bytesPerSecond);
            // The file prefix is read straight from the preferences file under
            // "naming_file_prefix", defaulting to "".
            String prefix = context.getSharedPreferences(PreferenceStore.preferencesName(context), 0).getString("naming_file_prefix", "");

            String title = fileReader.title;
            if (title == null) {
                // Without a stored title, derive it from the file name minus prefix, timestamp and extension
                Pattern prefixPattern = Pattern.compile("^" + Pattern.quote(prefix) + "_");
                // Example: with prefix "Rec", "Rec_11112222-3333_Talk.wav" loses "Rec_", then
                // "11112222-3333_", then ".wav", leaving "Talk". With an empty prefix, only a
                // leading "_" is stripped.
                String withoutPrefix = prefixPattern.matcher(fileName).replaceAll("");
                Pattern timestampPattern = Pattern.compile("\\d{8}-\\d{4}_");
                String withoutTimestamp = timestampPattern.matcher(withoutPrefix).replaceAll("");
                // Everything after the last dot is cut; a name without a dot is used whole.
                int dotIndex = StringTrimmer.lastIndexOf(6, withoutTimestamp, ".");
                title = dotIndex != -1 ? withoutTimestamp.substring(0, dotIndex) : withoutTimestamp;
            }

            return new Recording(title, created, length, fileName, size, locationId, uri.toString(), 0, 384, 0);
        }
    }

    /**
     * Parses every Uri in a map of location id to a map of Uris, returning the rows that parsed
     * and the number that failed or gave null. progress receives the total first, then the total
     * and a running count after each Uri.
     */
    public final LocationTask importRecordings(Map map, ProgressListener progress) {
        int size = map.size();
        Iterable entries = EmptyLists.EMPTY;
        // The entries are copied into a list of pairs; a single entry uses a one-element list.
        if (size != 0) {
            Iterator iterator = map.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry first = (Map.Entry) iterator.next();
                if (!iterator.hasNext()) {
                    entries = ListFactory.listOfOne(new EntryPair(first.getKey(), first.getValue()));
                } else {
                    ArrayList pairs = new ArrayList<>(map.size());
                    pairs.add(new EntryPair(first.getKey(), first.getValue()));
                    do {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        pairs.add(new EntryPair(entry.getKey(), entry.getValue()));
                    } while (iterator.hasNext());
                    entries = pairs;
                }
            }
        }
        ArrayList recordings = new ArrayList<>();
        int failed = 0;
        int total = 0;
        for (EntryPair pair : (Iterable<EntryPair>) entries) {
            total += ((Map) pair.second).size();
        }
        // The first progress call, (total, 0), is skipped when there is nothing to import.
        if (total > 0) {
            progress.invoke(total, 0);
        }
        int done = 0;
        for (EntryPair pair : (Iterable<EntryPair>) entries) {
            int locationId = ((Number) pair.first).intValue();
            for (Uri uri : (Collection<Uri>) ((Map) pair.second).values()) {
                try {
                    // A null result and a thrown exception both count as failed; only a thrown
                    // exception is logged.
                    Recording recording = parseRecording(uri, locationId);
                    if (recording != null) {
                        recordings.add(recording);
                    } else {
                        failed++;
                    }
                } catch (Exception e) {
                    failed++;
                    Log.e("SmartRecorder",
                            uri.getLastPathSegment() + " could not be parsed. Skipping it from importing.", e);
                } finally {
                    Integer totalCount = total;
                    done++;
                    // Called in finally, so the count advances for failed Uris too and ends equal
                    // to the total.
                    progress.invoke(totalCount, done);
                }
            }
        }
        return new LocationTask(failed, recordings);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Sets a folder picked in the system picker up as the recording location (RecordingLocationSetter),
     * off the main thread, through the app's one RecordingLocation so that its screens follow. A
     * cancelled pick (null) changes nothing.
     */
    public final void applyAudioTreeUri(Uri uri) {
        if (uri == null) return;
        RecordingLocation location = (RecordingLocation) ((ApplicationComponentImpl) ((GeneratedComponentManager<?>)
                context.getApplicationContext()).generatedComponent()).recordingLocationProvider.get();
        // The progress callback passed to RecordingLocationSetter ignores both values, so this
        // path shows no progress.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new RecordingLocationSetter(location, uri, (total, done) -> kotlin.Unit.INSTANCE, null));
    }
}
