/*
 * Applies a chosen recording location in up to three flag-driven steps: it sends an index to the
 * recording DAO, writes the location's URI and id into shared preferences, and releases a
 * persisted URI permission for relativePath. Each step reaches its dependencies through the host
 * repository's folderStore, a RecordingLocation that holds the DAO provider, preferences and
 * context.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class LocationPrefsWriter {
  public final LocationRepository host;

  public LocationPrefsWriter(LocationRepository host) {
    this.host = host;
  }

  /**
   * The three steps run in this order but do not depend on each other, so callers may enable any
   * combination of them.
   */
  public static final void saveLocation(
          BooleanRef entry,
          ObjectRef locationId,
          LocationPrefsWriter updater,
          BooleanRef locationUri,
          LocationEntry record,
          boolean isFirstLocation,
          String relativePath) {

    // The index step runs only when entry is false and locationId holds a non-null Integer.
    if (!(entry.element)) {
      Number locationIdValue = (Integer) locationId.element;

      if (locationIdValue != null) {
        LocationRepository host = updater.host;

        int index = locationIdValue.intValue();

        RecordingLocation cachedFlow = host.folderStore;

        RecordingDao voice = (RecordingDao) cachedFlow.scope.get();
        // The DAO is fetched fresh from the provider, and SetIndexAction runs against its database
        // through Coroutines2.execute.
        Coroutines2.execute(
          voice.database, false, true,
                new SetIndexAction(voice, index));
      }
    }

    if (locationUri.element) {
      LocationRepository host = updater.host;

      RecordingLocation cachedFlow = host.folderStore;
      SharedPreferences sharedPreferences = cachedFlow.preferences;

      sharedPreferences.getClass();
      SharedPreferences.Editor edit = sharedPreferences.edit();

      String str = "location_uri";
      edit.getClass();
      String str2 = record.uri;

      edit.putString(str, str2);
      int value = record.id;
      edit.putInt("location_id", value);
      // Because commit is synchronous, the new uri and id are stored before the method goes on.
      edit.commit();
    }

    if (!isFirstLocation) {
      try {
        LocationRepository host = updater.host;
        Context context = host.folderStore.context;

        ContentResolver contentResolver = context.getContentResolver();

        Uri parse = Uri.parse(relativePath);
        parse.getClass();

        // Mode 3 combines the read and write grant flags (1 | 2), so both are released; any
        // Throwable, such as a SecurityException, is swallowed.
        contentResolver.releasePersistableUriPermission(parse, 3);
      } catch (Throwable e) {
      }
    }
  }
}
