/*
 * Groups the context, preferences and DAO provider that location code shares, and exposes the
 * current location id as a read-only StateFlow that starts at 0. It builds a LocationPrefsWriter
 * and a DataSourceHolder that each wrap this instance and read these fields from it.
 * findLocationUri derives a fallback folder URI from the primary storage volume when no location
 * id is stored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.storage.StorageManager;

import javax.inject.Provider;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the recording location settings, backed by {@link SharedPreferences}.
 */
public final class RecordingLocation {
  /**
   * The provider's get() result is cast to RecordingDao by LocationPrefsWriter.
   */
  public final Provider scope;
  public final Context context;
  public final PreferencesHelper settings;
  public final SharedPreferences preferences;
  public final MutableStateFlow<Long> mutableLocationId;
  public final StateFlow<Long> locationId;
  public final LocationPrefsWriter locationUpdater;
  public final DataSourceHolder uriSource;

  public RecordingLocation(Context context, PreferencesHelper preferencesHelper,
                           Provider coroutineContextHolder) {
    // Throwing null raises a NullPointerException, so a missing helper fails construction.
    if (preferencesHelper == null) {
      throw null;
    }

    this.context = context;
    this.settings = preferencesHelper;
    this.scope = coroutineContextHolder;
    // Mode 0 is Context.MODE_PRIVATE.
    this.preferences =
            context.getSharedPreferences(PreferenceStore.preferencesName(context), 0);
    this.mutableLocationId = StateFlowKt.MutableStateFlow(0L);
    // mutableLocationId is the writable side, and locationId is its read-only view for observers.
    this.locationId = FlowKt.asStateFlow(mutableLocationId);
    // The helpers are built after every other field is assigned, so the instance they wrap is
    // already filled in.
    this.locationUpdater = new LocationPrefsWriter(new LocationRepository(this));
    this.uriSource = new DataSourceHolder(new UriSupplier(this));
  }

  /**
   * Returns the default recordings folder URI when no location id is stored
   * but files were already recorded; otherwise {@code null}.
   */
  public final Uri findLocationUri() {
    PreferencesHelper prefs = settings;
    Context context = prefs.context;
    SharedPreferences preferences = PreferenceStore.getPreferences(context);

    int locationId = preferences.getInt("location_id", 0);
    // The fallback applies only when location_id is unset (0) and next_file_num is above its
    // default of 1. For example, id 0 with next_file_num 3 yields a URI, while next_file_num 1
    // yields null.
    if (locationId == 0
            && preferences.getInt("next_file_num", 1) > 1) {

      Object systemService = context.getSystemService(Context.STORAGE_SERVICE);
      StorageManager storageManager = (StorageManager) systemService;

      Intent intent = storageManager.getPrimaryStorageVolume()
              .createOpenDocumentTreeIntent();

      intent.getClass();

      // String.valueOf turns a missing extra into the text "null" rather than throwing.
      String initialUri = String.valueOf(intent.getParcelableExtra(
              "android.provider.extra.INITIAL_URI"));

      // Replacing the root path segment with a document segment refers to the same volume location
      // as a document.
      initialUri = StringUtils.replace(
              initialUri,
              "/root/",
              "/document/"
      );

      // The suffix is percent-encoded, with %3A for ':' and %2F for '/', and names a nested folder
      // on that volume.
      Uri uri =
              Uri.parse(initialUri.concat("%3AExampleVendor%2FExampleRecorder"));

      uri.getClass();
      return uri;
    }
    return null;
  }
}
