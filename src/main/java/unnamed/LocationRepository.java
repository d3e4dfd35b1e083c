/*
 * Manages recording storage locations. It matches a folder URI to a stored location by the storage
 * volume the URI resolves to, and checks persisted URI grants for read and write access. It also
 * imports a folder listing into the database, looks up or creates location ids, and saves the
 * chosen location in shared preferences. Every operation reaches its DAO, settings helper, context
 * or preferences through the one RecordingLocation holder. fetchListing does its import while
 * holding PreferencesHelper.DB_LOCK and builds the shared MyDatabase instance itself if none
 * exists yet.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.net.Uri;

import com.telrodor.recorder.data.MyDatabase;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Ref;

public final class LocationRepository {
    public final RecordingLocation folderStore;

    public LocationRepository(RecordingLocation folderStore) {
        this.folderStore = folderStore;
    }

    /**
     * Matches by volume, not by exact URI, so any stored location on the same volume as folderUri
     * matches, and the first one in the DAO's list order wins. Returns null when folderUri
     * resolves to no volume or no stored location shares it.
     */
    public final LocationEntry findLocation(String folderUri) {
        Uri parsedUri = Uri.parse(folderUri);
        parsedUri.getClass();
        StorageRoot key = UriVolumes.volumeOf(parsedUri);
        if (key != null) {
            RecordingDao state = (RecordingDao) this.folderStore.scope.get();
            Iterator iterator = state.getLocations().iterator();
            Object found;
            while (true) {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                Object nextItem = iterator.next();
                Uri resultUri = Uri.parse(((LocationRecord2) nextItem).uri);
                resultUri.getClass();
                StorageRoot compareKey = UriVolumes.volumeOf(resultUri);
                // Objects2.equal is used because a stored URI may resolve to no volume, while key
                // is already known to be non-null here.
                if (Objects2.equal(compareKey, key)) {
                    found = nextItem;
                    break;
                }
            }

            LocationRecord2 record = (LocationRecord2) found;
            if (record != null) {
                return new LocationEntry(record.id, record.uri);
            }
        }
        return null;
    }

    /**
     * True only if a persisted grant has exactly this URI and carries both read and write
     * permission. A read-only grant or a grant on a different URI does not count, and duplicate
     * grants give the same result because the loop keeps scanning after a match.
     */
    public final boolean hasPersistedPermission(String uriStr) {
        Uri targetUri = Uri.parse(uriStr);
        targetUri.getClass();
        List<UriPermission> permissions = this.folderStore.context.getContentResolver().getPersistedUriPermissions();
        permissions.getClass();
        boolean hasAccess = false;
        if (!permissions.isEmpty()) {
            Iterator<UriPermission> permissionIterator = permissions.iterator();
            while (permissionIterator.hasNext()) {
                UriPermission perm = permissionIterator.next();
                Uri permUri = perm.getUri();
                if (Objects2.equal(permUri, targetUri)) {
                    if (perm.isReadPermission() && perm.isWritePermission()) {
                        hasAccess = true;
                    }
                }
            }
        }
        return hasAccess;
    }

    /**
     * Returns the count gathered by FolderListCallback inside the transaction, paired with the
     * tracker's count. The record passed to getFolderState takes the location's id and uri.
     */
    public final LocationCounts fetchListing(LocationEntry location, TwoArgFunction progressListener) {
        String uriStr = location.uri;
        int id = location.id;
        LocationRecord2 record = new LocationRecord2(id, 12, uriStr);
        FolderSyncResult status = this.folderStore.settings.getFolderState(record);
        // Only a scanned folder state is imported. Otherwise CoroutineUtils.error is called, and
        // null is returned only if that call returns.
        if (status.isScanned) {
            PreferencesHelper guard = this.folderStore.settings;
            Map map = status.newFiles;
            guard.getClass();
            Object diskLock = PreferencesHelper.DB_LOCK;
            // The import, the lazy database creation and the transaction all run under DB_LOCK, so
            // they are serialized against any other code that synchronizes on the same lock
            // object.
            synchronized (diskLock) {
                LocationTask tracker = guard.importRecordings(map, progressListener::invoke);
                Ref.IntRef collector = new Ref.IntRef();
                Context context = guard.context;
                context.getClass();
                MyDatabase db = MyDatabase.INSTANCE;
                // Creates and publishes the shared database with the three migrations when no
                // instance exists. Because the check runs inside the DB_LOCK block, two callers
                // holding that lock cannot both build it.
                if (db == null) {
                    Context appContext = context.getApplicationContext();
                    appContext.getClass();
                    DatabaseBuilder builder = DatabaseFactory.createDatabase(appContext, MyDatabase.class, "SmartVoiceRecorder");
                    builder.addMigrations(MyDatabase.MIGRATION_1_2, MyDatabase.MIGRATION_2_3, MyDatabase.MIGRATION_3_4);
                    db = (MyDatabase) builder.build();
                    MyDatabase.INSTANCE = db;
                }
                FolderListCallback callback = new FolderListCallback(collector, guard, tracker);
                // The callback fills collector while the transaction runs, so collector.element is
                // read only after runInTransaction returns.
                db.runInTransaction(callback);
                int includedCount = collector.element;
                int skippedCount = tracker.count;
                return new LocationCounts(includedCount, skippedCount);
            }
        } else {
            CoroutineUtils.error("The provider did not return a complete folder listing");
            return null;
        }
    }

    /**
     * Looks up or creates the record for uriStr by running RecordLookup on the DAO's database
     * through Coroutines2.execute. The numeric result becomes the id.
     */
    public final LocationEntry getOrCreateLocationId(String uriStr) {
        RecordingDao state = (RecordingDao) this.folderStore.scope.get();

        LocationRecord2 record = new LocationRecord2(0, 14, uriStr);
        state.getClass();

        RecordLookup lookup = new RecordLookup(state, record);
        Object rawResult = Coroutines2.execute(state.database, false, true, lookup);

        // The result is read as a long and then narrowed to int by the cast.
        int newId = (int)((Number)rawResult).longValue();
        return new LocationEntry(newId, uriStr);
    }

    /**
     * PreferencesHelper.hasSpaceFor decides the answer for the parsed URI. This class adds no
     * check of its own.
     */
    public final boolean canAccessLocation(String uriStr) {
        PreferencesHelper guard = this.folderStore.settings;
        Uri targetUri = Uri.parse(uriStr);
        targetUri.getClass();
        return guard.hasSpaceFor(targetUri);
    }

    /**
     * Persists the location under the keys location_uri and location_id in a single editor.
     */
    public final void saveLocation(LocationEntry location) {
        SharedPreferences prefs = this.folderStore.preferences;
        prefs.getClass();
        SharedPreferences.Editor editor = prefs.edit();
        editor.getClass();
        editor.putString("location_uri", location.uri);
        editor.putInt("location_id", location.id);
        // commit writes synchronously, so both values are stored together when this returns. Its
        // boolean result is ignored.
        editor.commit();
    }
}
