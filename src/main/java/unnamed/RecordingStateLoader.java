/*
 * Builds a LibrarySnapshot inside a coroutine. It reads the access state of each location the
 * resolver lists and rescans the readable locations that the RefreshRequest selects. It then runs
 * a one-time relink of recordings with location id 0. From these results it derives a state per
 * location, the ids of recordings that cannot be opened, and a result for each requested id. The
 * host view model's resolver does the folder and access work. Each rescan holds
 * PreferencesHelper.DB_LOCK and runs RescanTransaction through database.runInTransaction.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.telrodor.recorder.data.MyDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the view model, the recordings to check and the refresh request. invoke always runs a
 * fresh copy made by create, so these fields only feed new instances.
 */
public final class RecordingStateLoader extends SuspendBlock implements Function2 {
   public final RecordingLibraryViewModel host;
   /**
    * Recordings checked for openability near the end; a recording is reported only if the
    * repository still finds its id.
    */
   public final ArrayList items;
   /**
    * Supplies the explicitly requested location ids and the includeWritable switch that also
    * selects writable locations.
    */
   public final RefreshRequest filter;

   public RecordingStateLoader(RecordingLibraryViewModel host, ArrayList items, RefreshRequest filter, Continuation continuation) {
      super(2, continuation);
      this.host = host;
      this.items = items;
      this.filter = filter;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each call builds a new instance through create and starts it with Unit as the initial
      // result.
      return ((RecordingStateLoader)this.create((Continuation)continuation, (CoroutineScope)scope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      ArrayList items = this.items;
      RefreshRequest filter = this.filter;
      return new RecordingStateLoader(this.host, items, filter, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows the failure carried in result, if any, before any work starts.
      ResultKt.throwOnFailure(result);
      ArrayList locations = this.host.resolver.listLocations();
      RecordingLibraryViewModel host = this.host;

      // Current access state of every known location, keyed by location id
      int accessCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(locations, 10));
      // Sized from the location count so the map fits without growing, but never below 16.
      // LinkedHashMap keeps list order, so later maps follow location order.
      LinkedHashMap accessStates = new LinkedHashMap(accessCapacity < 16 ? 16 : accessCapacity);
      int locationCount = locations.size();
      for (int index = 0; index < locationCount; index++) {
         LocationEntry2 entry = (LocationEntry2)locations.get(index);
         // These pre-rescan states serve as the fallback whenever no rescan result exists, and as
         // the only source for legacy entries.
         accessStates.put(entry.location.id, host.resolver.getLocationAccess(entry.location).state);
      }

      PreferencesHelper resolver = this.host.resolver;
      RefreshRequest filter = this.filter;

      // Readable locations that were requested explicitly or are writable (when requested)
      ArrayList toRescan = new ArrayList();
      int candidateCount = locations.size();
      for (int index = 0; index < candidateCount; index++) {
         Object item = locations.get(index);
         LocationEntry2 entry = (LocationEntry2)item;
         if (accessStates.get(entry.location.id) == LocationState.READABLE) {
            LocationRecord2 record = entry.location;
            int id = record.id;
            // isWritable runs for every readable location, even one already matched by id.
            // Example: ids {3} with includeWritable true selects location 3, plus location 5 if it
            // is writable; an unreadable location is never selected.
            boolean writable = resolver.isWritable(record);
            if (filter.ids.contains(id) || (filter.includeWritable && writable)) {
               toRescan.add(item);
            }
         }
      }

      Context context = resolver.context;
      MyDatabase database = MyDatabase.INSTANCE;
      // Reuses the shared database if one exists; otherwise it builds one with migrations 1 to 2,
      // 2 to 3 and 3 to 4 and stores it in MyDatabase.INSTANCE for later callers.
      if (database == null) {
         Context applicationContext = context.getApplicationContext();
         DatabaseBuilder builder = DatabaseFactory.createDatabase(applicationContext, MyDatabase.class, "SmartVoiceRecorder");
         builder.addMigrations(MyDatabase.MIGRATION_1_2, MyDatabase.MIGRATION_2_3, MyDatabase.MIGRATION_3_4);
         database = (MyDatabase)builder.build();
         MyDatabase.INSTANCE = database;
      }

      RecordingDao dao = database.recordingDao();
      int rescanCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(toRescan, 10));
      LinkedHashMap rescanResults = new LinkedHashMap(rescanCapacity < 16 ? 16 : rescanCapacity);
      int rescanCount = toRescan.size();
      for (int index = 0; index < rescanCount; index++) {
         LocationEntry2 entry = (LocationEntry2)toRescan.get(index);
         LocationStateResult stateResult;
         try {
            // Only when getFolderState reports isScanned are new files imported and the database
            // touched.
            FolderSyncResult status = resolver.getFolderState(entry.location);
            if (status.isScanned) {
               LocationTask task = resolver.importRecordings(status.newFiles, new ImportListener());
               // Holding DB_LOCK makes the state check and the transaction one step against other
               // code that takes the same lock.
               synchronized (PreferencesHelper.DB_LOCK) {
                  // Access may have been lost while the folder was being listed
                  LocationState access = resolver.getLocationState(entry.location.id);
                  if (access != LocationState.READABLE) {
                     stateResult = new LocationStateResult(access, false, 0);
                  } else {
                     BooleanRef changed = new BooleanRef();
                     // changed.element is read only after the transaction returns; task.count is
                     // passed on as the result's count.
                     database.runInTransaction(new RescanTransaction(dao, entry, status, resolver, task, changed));
                     stateResult = new LocationStateResult(status.state, changed.element, task.count);
                  }
               }
            } else {
               // Folder not scanned: keep its reported state, with no change and a zero count.
               stateResult = new LocationStateResult(status.state, false, 0);
            }
         } catch (CancellationException e) {
            throw e;
         } catch (Exception e) {
            Log.w("SmartRecorder", "Unable to rescan location " + entry.location.id, e);
            stateResult = new LocationStateResult(resolver.getLocationState(entry.location.id), false, 0);
         }
         // One entry per rescanned location, keyed by its id.
         rescanResults.put(entry.location.id, stateResult);
      }

      // One-time migration of recordings stored before locations existed
      SharedPreferences preferences = PreferenceStore.getPreferences(this.host.context);
      // The flag is written only once no recordings with location 0 remain, so a partial relink is
      // retried on the next load.
      if (!preferences.getBoolean("legacy_upd", false)) {
         PreferencesHelper storage = this.host.resolver;
         Context storageContext = storage.context;
         MyDatabase legacyDatabase = MyDatabase.INSTANCE;
         if (legacyDatabase == null) {
            Context applicationContext = storageContext.getApplicationContext();
            DatabaseBuilder builder = DatabaseFactory.createDatabase(applicationContext, MyDatabase.class, "SmartVoiceRecorder");
            builder.addMigrations(MyDatabase.MIGRATION_1_2, MyDatabase.MIGRATION_2_3, MyDatabase.MIGRATION_3_4);
            legacyDatabase = (MyDatabase)builder.build();
            MyDatabase.INSTANCE = legacyDatabase;
         }

         RecordingDao legacyDao = legacyDatabase.recordingDao();
         boolean migrated;
         // With no recordings under location id 0 there is nothing to relink, and the flag can be
         // set straight away.
         if (legacyDao.getByLocation(0).isEmpty()) {
            migrated = true;
         } else {
            Iterator iterator = legacyDao.getLocations().iterator();
            while (iterator.hasNext()) {
               // relinkRecordings runs for every location the DAO lists; then the location-0 query
               // is repeated to see whether any recordings are left.
               storage.relinkRecordings((LocationRecord2)iterator.next());
            }
            migrated = legacyDao.getByLocation(0).isEmpty();
         }

         if (migrated) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("legacy_upd", true);
            // commit writes the flag synchronously before the load goes on.
            editor.commit();
         }
      }

      // The list is fetched again only when at least one location was rescanned; otherwise the
      // first list is reused.
      if (!rescanResults.isEmpty()) {
         locations = this.host.resolver.listLocations();
      }

      int stateCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(locations, 10));
      LinkedHashMap states = new LinkedHashMap(stateCapacity < 16 ? 16 : stateCapacity);
      int stateCount = locations.size();
      for (int index = 0; index < stateCount; index++) {
         LocationEntry2 entry = (LocationEntry2)locations.get(index);
         Integer key = entry.location.id;
         LocationState state;
         // The legacy entry keeps the state from before the rescan. The others prefer the
         // rescan result. CHECKING is used when no state is known, for example for a location that
         // only appears in the reloaded list.
         if (entry.isLegacy) {
            state = (LocationState)accessStates.get(entry.location.id);
            if (state == null) {
               state = LocationState.CHECKING;
            }
         } else {
            LocationStateResult stateResult = (LocationStateResult)rescanResults.get(entry.location.id);
            if (stateResult != null && stateResult.state != null) {
               state = stateResult.state;
            } else {
               state = (LocationState)accessStates.get(entry.location.id);
               if (state == null) {
                  state = LocationState.CHECKING;
               }
            }
         }
         // Example: location 4 was READABLE before, and its rescan reported state S. A non-legacy
         // entry for 4 maps to S, while a legacy entry would keep READABLE.
         states.put(key, state);
      }

      ArrayList items = this.items;
      RecordingLibraryViewModel viewModel = this.host;
      ArrayList unopenable = new ArrayList();
      int itemCount = items.size();
      for (int index = 0; index < itemCount; index++) {
         Object item = items.get(index);
         Recording recording = (Recording)item;
         // A recording counts as unopenable only if the repository finds its id and the
         // resolver cannot open it.
         if (viewModel.repository.getById(recording.id) != null && !viewModel.resolver.canOpenRecording(recording)) {
            unopenable.add(item);
         }
      }

      // Ids are then turned into a set, so a recording listed twice in items yields one id.
      ArrayList unopenableIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(unopenable, 10));
      int unopenableCount = unopenable.size();
      for (int index = 0; index < unopenableCount; index++) {
         unopenableIds.add(((Recording)unopenable.get(index)).id);
      }
      Set unopenableIdSet = CollectionsKt.toSet(unopenableIds);

      // Every requested id gets an entry, even one with no listed location.
      Iterable ids = (Iterable)this.filter.ids;
      int requestedCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(ids, 10));
      LinkedHashMap requested = new LinkedHashMap(requestedCapacity < 16 ? 16 : requestedCapacity);
      for (Object idObject : ids) {
         int id = ((Number)idObject).intValue();
         LocationStateResult stateResult = (LocationStateResult)rescanResults.get(id);
         if (stateResult == null) {
            LocationState state = (LocationState)accessStates.get(id);
            // An id that was neither rescanned nor listed gets UNAVAILABLE. Example: ids {9} with
            // no location 9 yields (UNAVAILABLE, false, 0).
            stateResult = new LocationStateResult(state == null ? LocationState.UNAVAILABLE : state, false, 0);
         }
         // The key is the original object from filter.ids, and entries follow the iteration order
         // of ids.
         requested.put(idObject, stateResult);
      }

      // The snapshot holds the reloaded list if there was one; requested results come from the
      // rescan or from the first access states.
      return new LibrarySnapshot(locations, states, unopenableIdSet, requested);
   }
}
