/*
 * Runs as a coroutine block that tries to make the given Uri the recording location, and returns a
 * status object. It reports the Uri and its colon-split parts. Then, only if the repository says
 * the Uri is accessible, it takes persistable read/write permission, finds or creates the stored
 * entry, selects that entry when no usable selection exists, relinks recordings, recovers files
 * and migrates listings through the supplied transform. The result is pending, permission denied,
 * a failure, or ready with counts. After permission is taken, each exit except ready passes the
 * captured flags to LocationPrefsWriter.saveLocation, and ready increments the shared location id
 * flow.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RecordingLocationSetter extends SuspendBlock implements Function2 {
    /**
     * Owner whose locationUpdater leads to the repository and preferences, and whose
     * mutableLocationId is bumped on success.
     */
    public final RecordingLocation recordingLocation;
    public final Uri innerUri;
    /**
     * Callback handed to repository.fetchListing as a method reference during migration.
     */
    public final Function2 transform;

    public RecordingLocationSetter(RecordingLocation recordingLocation, Uri innerUri, Function2 transform, Continuation continuation) {
        super(2, continuation);
        this.recordingLocation = recordingLocation;
        this.innerUri = innerUri;
        this.transform = transform;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Each call builds a fresh instance bound to the given continuation and starts it at once
        // with Unit as the resume value, so no state carries over between calls.
        return ((RecordingLocationSetter) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        Uri innerUri = this.innerUri;
        Function2 transform = this.transform;
        // Copies the three captured values into the new instance; the scope argument is not kept.
        return new RecordingLocationSetter(recordingLocation, innerUri, transform, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows if the resume value holds a failure, before any work is done.
            ResultKt.throwOnFailure(result);
            Uri innerUri = this.innerUri;
            String lastPathSegment = innerUri.getLastPathSegment();
            List idParts;
            if (lastPathSegment != null) {
                idParts = StringTrimmer.splitOn(lastPathSegment, new String[]{":"});
            } else {
                idParts = null;
            }
            // A Uri with no path gives a null segment, which becomes an empty list so the size
            // check below still runs.
            if (idParts == null) {
                idParts = EmptyList.INSTANCE;
            }
            ErrorReporter reporter = ErrorReporter.getInstance();
            RecordingLocation recordingLocation = this.recordingLocation;
            // The details report is launched for every Uri before any checks, whatever the outcome
            // turns out to be.
            Coroutines.launch(reporter, new LocationReportDetails(innerUri, idParts, recordingLocation));
            // Fewer than two parts, for example the empty list from a Uri with no path, is only
            // reported; processing continues.
            if (idParts.size() < 2) {
                ErrorReporter.getInstance().report(new IllegalArgumentException("A non-standard Uri selected"));
            }
            LocationPrefsWriter updater = recordingLocation.locationUpdater;
            String uriString = innerUri.toString();
            Function2 transform = this.transform;
            LocationRepository repository = updater.host;
            RecordingLocation owner = repository.folderStore;
            // Accessibility is checked before permission is taken; if it is false, all work is
            // skipped and the outcome stays pending, which is later reported as non-writable.
            boolean accessible = repository.canAccessLocation(uriString);
            PreferencesHelper folderStore = owner.settings;
            SharedPreferences preferences = owner.preferences;
            // Pending is the default and remains the result on any path that leaves done without
            // assigning another outcome.
            Object outcome = LocationStatusPending.INSTANCE;
            done: {
                if (accessible) {
                    // Recorded before permission is taken, so saveLocation later learns whether
                    // the permission existed before this call.
                    boolean hadPermission = repository.hasPersistedPermission(uriString);
                    try {
                        ContentResolver contentResolver = owner.context.getContentResolver();
                        Uri parsed = Uri.parse(uriString);
                        // 3 = read and write access
                        contentResolver.takePersistableUriPermission(parsed, 3);
                    } catch (SecurityException e) {
                        // A failure to take permission ends the work here, with no lookup and no
                        // saveLocation call: a SecurityException maps to permission denied and any
                        // other exception maps to a failure result.
                        outcome = PermissionDenied.INSTANCE;
                        break done;
                    } catch (Exception e) {
                        outcome = new FailureResult(e);
                        break done;
                    }
                    String previousUri = "";
                    // The previous selection is read from preferences; a null uri is replaced by
                    // the empty default, and a missing id reads as 0.
                    String string = preferences.getString("location_uri", "");
                    if (string != null) {
                        previousUri = string;
                    }
                    int previousId = preferences.getInt("location_id", 0);
                    LocationEntry previous = new LocationEntry(previousId, previousUri);
                    // These refs collect progress for saveLocation. createdId is set only if a new
                    // entry is created, selected is set once the entry is saved, and confirmed is
                    // set once permission and access are re-verified. They start as null and
                    // false.
                    ObjectRef createdId = new ObjectRef();
                    BooleanRef selected = new BooleanRef();
                    BooleanRef confirmed = new BooleanRef();
                    CancellationException cancellation;
                    // The labeled blocks route exits. Breaking cancelled calls saveLocation and
                    // rethrows; breaking lookupFailed or failed calls saveLocation and yields a
                    // failure result; breaking done skips both.
                    cancelled: {
                        Exception failure;
                        lookupFailed: {
                            LocationEntry stored;
                            try {
                                // An existing entry for the Uri is reused; only when none exists
                                // is one created, with its id remembered in createdId.
                                stored = repository.findLocation(uriString);
                                if (stored == null) {
                                    stored = repository.getOrCreateLocationId(uriString);
                                    createdId.element = stored.id;
                                }
                            } catch (CancellationException e) {
                                cancellation = e;
                                break cancelled;
                            } catch (Exception e) {
                                failure = e;
                                break lookupFailed;
                            }
                            String storedUri = stored.uri;
                            failed: {
                                selection: {
                                    // The entry becomes the selection only when the previous one
                                    // is unusable, meaning previousId is 0 or the previous uri is
                                    // blank. For example, previousId 5 with a non-blank uri leaves
                                    // the selection alone, while previousId 0 always saves.
                                    if (previousId != 0) {
                                        try {
                                            if (!StringTrimmer.isBlank(previousUri)) {
                                                break selection;
                                            }
                                        } catch (CancellationException e) {
                                            cancellation = e;
                                            break cancelled;
                                        } catch (Exception e) {
                                            failure = e;
                                            break failed;
                                        }
                                    }
                                    try {
                                        repository.saveLocation(stored);
                                        selected.element = true;
                                    } catch (CancellationException e) {
                                        cancellation = e;
                                        break cancelled;
                                    } catch (Exception e) {
                                        failure = e;
                                        break failed;
                                    }
                                }
                                try {
                                    // Permission and access are re-checked after selection; if
                                    // either is gone, saveLocation runs and the outcome stays
                                    // pending.
                                    if (!repository.hasPersistedPermission(uriString) || !repository.canAccessLocation(uriString)) {
                                        LocationPrefsWriter.saveLocation(confirmed, createdId, updater, selected, previous, hadPermission, uriString);
                                        break done;
                                    }
                                    confirmed.element = true;
                                } catch (CancellationException e) {
                                    cancellation = e;
                                    break cancelled;
                                } catch (Exception e) {
                                    failure = e;
                                    break failed;
                                }
                                Object updateResult;
                                try {
                                    int storedId = stored.id;
                                    // A relinking throwable is captured as a failed Result value
                                    // instead of propagating, so it only marks hadErrors below.
                                    folderStore.relinkRecordings(new LocationRecord2(storedId, 12, storedUri));
                                    updateResult = Unit.INSTANCE;
                                } catch (Throwable t) {
                                    try {
                                        updateResult = ResultKt.createFailure(t);
                                    } catch (CancellationException e) {
                                        cancellation = e;
                                        break cancelled;
                                    } catch (Exception e) {
                                        failure = e;
                                        break failed;
                                    }
                                }
                                boolean hadErrors;
                                try {
                                    if (ResultValue.exceptionOrNull(updateResult) != null) {
                                        hadErrors = true;
                                    } else {
                                        hadErrors = false;
                                    }
                                } catch (CancellationException e) {
                                    cancellation = e;
                                    break cancelled;
                                } catch (Exception e) {
                                    failure = e;
                                    break failed;
                                }
                                Object countResult;
                                try {
                                    Uri storedLocationUri = Uri.parse(storedUri);
                                    int count;
                                    // Files are recovered only when the stored folder has
                                    // read/write permission; otherwise the count is 0 and no error
                                    // is recorded.
                                    if (!folderStore.hasPermission(storedLocationUri, UriPermissionMode.READ_WRITE)) {
                                        count = 0;
                                    } else {
                                        count = PreferencesHelper.recoverFolder(folderStore, storedLocationUri, new RecordingFileFilter(), null, 4);
                                    }
                                    countResult = count;
                                } catch (Throwable t) {
                                    try {
                                        countResult = ResultKt.createFailure(t);
                                    } catch (CancellationException e) {
                                        cancellation = e;
                                        break cancelled;
                                    } catch (Exception e) {
                                        failure = e;
                                        break failed;
                                    }
                                }
                                int fileCount;
                                try {
                                    Throwable error = ResultValue.exceptionOrNull(countResult);
                                    if (error != null) {
                                        // A cancellation from recovery is rethrown into the catch
                                        // below so it takes the cancelled path; any other error
                                        // counts as 0 files and sets hadErrors.
                                        if (error instanceof CancellationException) {
                                            throw error;
                                        }
                                        countResult = 0;
                                        hadErrors = true;
                                    }
                                    fileCount = ((Number) countResult).intValue();
                                } catch (CancellationException e) {
                                    cancellation = e;
                                    break cancelled;
                                } catch (Exception e) {
                                    failure = e;
                                    break failed;
                                }
                                Object migration;
                                try {
                                    migration = repository.fetchListing(stored, transform::invoke);
                                } catch (Throwable t) {
                                    // A cancellation from the migration goes straight to the
                                    // cancelled path; other throwables become a failed Result.
                                    if (t instanceof CancellationException) {
                                        cancellation = (CancellationException) t;
                                        break cancelled;
                                    }
                                    try {
                                        migration = ResultKt.createFailure(t);
                                    } catch (CancellationException e) {
                                        cancellation = e;
                                        break cancelled;
                                    } catch (Exception e) {
                                        failure = e;
                                        break failed;
                                    }
                                }
                                try {
                                    // A failed migration is treated as zero processed and zero
                                    // failed, with hadErrors set.
                                    if (ResultValue.exceptionOrNull(migration) != null) {
                                        migration = new LocationCounts(0, 0);
                                        hadErrors = true;
                                    }
                                    LocationCounts counts = (LocationCounts) migration;
                                    int failedCount = counts.failed;
                                    // Any individually failed item also marks the run as having
                                    // errors.
                                    if (failedCount > 0) {
                                        hadErrors = true;
                                    }
                                    if (repository.hasPersistedPermission(uriString) && repository.canAccessLocation(uriString)) {
                                        // Ready reports migrated plus recovered items. For
                                        // example, 10 processed and 3 recovered files with 2
                                        // failures give a total of 13, failed 2, hadErrors true.
                                        int total = counts.processed + fileCount;
                                        outcome = new LocationStatusReady(total, failedCount, hadErrors);
                                        break done;
                                    }
                                    // If permission or access is lost by the end, saveLocation is
                                    // called and the outcome stays pending.
                                    LocationPrefsWriter.saveLocation(confirmed, createdId, updater, selected, previous, hadPermission, uriString);
                                    break done;
                                } catch (CancellationException e) {
                                    cancellation = e;
                                    break cancelled;
                                } catch (Exception e) {
                                    failure = e;
                                }
                            }
                        }
                        // Non-cancellation failures from the lookup onward end here, with
                        // saveLocation and a failure result carrying the exception.
                        LocationPrefsWriter.saveLocation(confirmed, createdId, updater, selected, previous, hadPermission, uriString);
                        outcome = new FailureResult(failure);
                        break done;
                    }
                    LocationPrefsWriter.saveLocation(confirmed, createdId, updater, selected, previous, hadPermission, uriString);
                    // The cancellation is rethrown after saveLocation so the coroutine still sees
                    // it.
                    throw cancellation;
                }
            }
            // Pending here means the Uri was not accessible, or it lost permission or access along
            // the way.
            if (outcome instanceof LocationStatusPending) {
                ErrorReporter.getInstance().report(new IllegalArgumentException("A non-writable Uri selected"));
            }
            if (outcome instanceof FailureResult) {
                // Failures are logged with their cause and then still returned to the caller.
                Log.e("SmartRecorder", "Unable to configure recording location " + innerUri, ((FailureResult) outcome).cause);
            }
            if (outcome instanceof LocationStatusReady) {
                // Compare-and-set loop: it reads the id, adds one, and retries if another writer
                // changed the value in between, so concurrent increments are not lost; for
                // example, 4 becomes 5.
                MutableStateFlow locationId = recordingLocation.mutableLocationId;
                Object expected;
                long next;
                do {
                    Object value;
                    expected = value = locationId.getValue();
                    next = ((Number) value).longValue() + 1L;
                } while (!locationId.compareAndSet(expected, Long.valueOf(next)));
            }
            return outcome;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to the type parameter is unchecked and erased, so any throwable is thrown as-is;
     * the declared return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
