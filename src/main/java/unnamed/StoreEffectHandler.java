/*
 * Handles one library event for the view model as a coroutine block. invokeSuspend dispatches on
 * the event's type. It either launches a delete, share, rename, location or search job on the view
 * model's scope, posts a refresh request to the requests channel, or rewrites the state flow.
 * invoke builds a fresh handler through create, which carries the same event and view model, and
 * runs it once.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StoreEffectHandler extends SuspendBlock implements Function2 {
	public final RefreshEvent effect;
	public final RecordingLibraryViewModel store;
	public StoreEffectHandler(RefreshEvent refreshEvent, RecordingLibraryViewModel recordingLibraryViewModel, Continuation continuation) {
		super(2, continuation);
		this.effect = refreshEvent;
		this.store = recordingLibraryViewModel;
	}
	@Override
	public final Object invoke(Object obj, Object obj2) {
		CoroutineScope coroutineScope = (CoroutineScope) obj;
		// create ignores the scope argument and returns a new handler bound to the same event and
		// store.
		StoreEffectHandler handler = (StoreEffectHandler) create((Continuation) obj2, coroutineScope);
		Unit unit = Unit.INSTANCE;
		// Whatever invokeSuspend returns is discarded; invoke always returns Unit.
		handler.invokeSuspend(unit);
		return unit;
	}
	@Override
	public final Continuation create(Continuation continuation, Object obj) {
		return new StoreEffectHandler(effect, store, continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		RecordingLibraryViewModel store = this.store;
		Channel requests = store.requests;
		MutableStateFlow state = store.state;
		// A failure result passed in on resumption is rethrown before any event is handled.
		ResultKt.throwOnFailure(obj);
		RefreshEvent e = this.effect;

		// Every state update below retries until its compare-and-set succeeds.
		if (e instanceof DeleteRecording) {
			// A single recording is wrapped in a one-element list so it goes through the same bulk
			// delete job.
			List recordings = ListFactory.listOf(((DeleteRecording) e).recording);
			if (!recordings.isEmpty()) {
				CoroutineBuilders.launch(ViewModelScopes.scopeOf(store), IoDispatcher.IO, new DeleteRecordingsJob(recordings, store, null), 2);
			}
		} else if (e instanceof DeleteSelected) {
			// resetState runs before the emptiness check, so it runs even when the list is empty
			// and no job is launched.
			store.resetState();
			List recordings = ((DeleteSelected) e).recordings;
			if (!recordings.isEmpty()) {
				CoroutineBuilders.launch(ViewModelScopes.scopeOf(store), IoDispatcher.IO, new DeleteRecordingsJob(recordings, store, null), 2);
			}
		} else if (e instanceof SelectLocation) {
			int i = ((SelectLocation) e).locationId;
			CoroutineBuilders.launch(ViewModelScopes.scopeOf(store), IoDispatcher.IO, new SelectLocationJob(store, i, null), 2);
		} else if (e instanceof RenameItem) {
			RenameItem renameRecording = (RenameItem) e;
			Recording recording = renameRecording.recording;
			// The new title is trimmed first. An empty result, or one equal to the current title,
			// launches nothing. Example: "  Memo " against the title "Memo" is skipped.
			String string = StringTrimmer.trim(renameRecording.newTitle).toString();
			int length = string.length();
			if (length != 0 && !string.equals(recording.title)) {
				CoroutineBuilders.launch(ViewModelScopes.scopeOf(store), IoDispatcher.IO, new RenameRecordingJob(store, recording, string, null), 2);
			}
		} else if (e instanceof ShareRecording) {
			List recordings = ListFactory.listOf(((ShareRecording) e).recording);
			if (!recordings.isEmpty()) {
				CoroutineBuilders.launch(ViewModelScopes.scopeOf(store), IoDispatcher.IO, new ShareRecordingsJob(recordings, store, null), 2);
			}
		} else if (e instanceof ShareSelected) {
			// As with delete, resetState runs whether or not any recordings are shared.
			store.resetState();
			List recordings = ((ShareSelected) e).recordings;
			if (!recordings.isEmpty()) {
				CoroutineBuilders.launch(ViewModelScopes.scopeOf(store), IoDispatcher.IO, new ShareRecordingsJob(recordings, store, null), 2);
			}
		} else if (e instanceof ToggleSelection) {
			Recording toggled = ((ToggleSelection) e).recording;
			LibraryUiState uiState;
			ArrayList arrayList;
			do {
				uiState = (LibraryUiState) state.getValue();
				List selection = uiState.selection;
				boolean selected = false;
				Iterator it = selection.iterator();
				while (it.hasNext()) {
					// Membership is decided by id rather than equals, so a selected recording
					// whose other fields differ still counts as selected.
					if (((Recording) it.next()).id == toggled.id) {
						selected = true;
						break;
					}
				}
				if (selected) {
					// Already selected: drop every entry with the same key
					arrayList = new ArrayList();
					for (Object item : selection) {
						if (((Recording) item).id != toggled.id) {
							arrayList.add(item);
						}
					}
				} else {
					// Not selected yet: the recording with that id is looked up in the current
					// list and appended. If no recording has the id, the selection is left
					// unchanged.
					Object match = null;
					Iterator iterator = uiState.recordings.iterator();
					while (iterator.hasNext()) {
						Object next = iterator.next();
						if (((Recording) next).id == toggled.id) {
							match = next;
							break;
						}
					}
					arrayList = JoinHelper.plus(selection, match != null ? ListFactory.listOf(match) : EmptyList.INSTANCE);
				}
			} while (!state.compareAndSet(uiState, LibraryUiState.copy(uiState, null, null, arrayList, null, null, null, null, null, 507)));
		} else if (e instanceof ResetRequested) {
			store.resetState();
		} else if (e instanceof SearchQueryChanged) {
			String query = ((SearchQueryChanged) e).query;
			// A null query fails at once with its own message, before any job or state is touched.
			if (query == null) {
				throw new NullPointerException("query == null");
			}
			// The previous search is cancelled and dropped before the state changes, so pendingJob
			// tracks at most one search.
			if (store.pendingJob != null) {
				store.pendingJob.cancel(null);
			}
			store.pendingJob = null;
			LibraryUiState uiState2;
			// For an empty query, the first copy argument is the full recordings list; otherwise
			// it is the current visibleRecordings. The query field takes the new query either way.
			do {
				uiState2 = (LibraryUiState) state.getValue();
			} while (!state.compareAndSet(uiState2, LibraryUiState.copy(uiState2, (query.length() == 0) ? uiState2.recordings : uiState2.visibleRecordings, null, null, query, null, null, null, null, 502)));
			if (query.length() != 0) {
				// Only a non-empty query launches a search, and the job is kept so the next query
				// change can cancel it.
				store.pendingJob = CoroutineBuilders.launch(ViewModelScopes.scopeOf(store), null, new SearchJob(query, store, null), 3);
			}
		} else if (e.equals(RefreshAll.INSTANCE)) {
			// offer does not suspend; a refresh of everything is posted with no location set.
			requests.offer(new RefreshRequest(2, null));
		} else if (e instanceof RequestLocation) {
			int locationId = ((RequestLocation) e).locationId;
			// Id 0 is ignored, and so is any id already in requestedLocationIds, so each location
			// is requested at most once while it stays in that set.
			if (locationId != 0 && !((LibraryUiState) store.uiState.flow.getValue()).requestedLocationIds.contains(locationId)) {
				LibraryUiState uiState3;
				do {
					uiState3 = (LibraryUiState) state.getValue();
				} while (!state.compareAndSet(uiState3, LibraryUiState.copy(uiState3, null, null, null, null, null, null, null, SetsKt.plus(uiState3.requestedLocationIds, locationId), 255)));
				// The request names only this location, and it is posted after the id has been
				// recorded in state.
				requests.offer(new RefreshRequest(1, SetsKt.setOf(Integer.valueOf(locationId))));
			}
		} else if (e.equals(Refresh.INSTANCE)) {
			store.requestRefresh();
		} else if (e instanceof LocationChecked) {
			LocationCheckResult result = ((LocationChecked) e).result;
			RecordingKey location = result.location;
			LocationState locationState = result.state;
			int locationId = location.id;
			LibraryUiState uiState4;
			Set unavailable;
			Map updated;
			do {
				uiState4 = (LibraryUiState) state.getValue();
				Map map = uiState4.locationStates;
				unavailable = uiState4.unavailableLocationIds;
				// The new state is stored under the location's id and replaces any earlier entry.
				// An empty map becomes a singleton map; otherwise a LinkedHashMap copy keeps the
				// existing order.
				Integer key = new Integer(locationId);
				if (map.isEmpty()) {
					updated = Collections.singletonMap(key, locationState);
				} else {
					AbstractMap copy = new LinkedHashMap<>(map);
					copy.put(key, locationState);
					updated = copy;
				}
				// Any state other than READABLE adds the location's relatedId, if present, to the
				// unavailable ids; READABLE removes none here.
				if (locationState != LocationState.READABLE) {
					Number related = result.location.relatedId;
					if (related != null) {
						int intValue3 = related.intValue();
						unavailable = SetsKt.plus(unavailable, new Integer(intValue3));
					}
				}
			} while (!state.compareAndSet(uiState4, LibraryUiState.copy(uiState4, null, null, null, null, null, updated, unavailable, null, 319)));
			// The refresh is requested only after the state update has been committed.
			store.requestRefresh();
		} else {
			// Any event type not handled above goes to the no-branch error path and returns null.
			if (!(e instanceof LocationReadable)) {
				WhenErrors.noBranchMatched();
				return null;
			}
			LibraryUiState uiState5;
			Map updated;
			do {
				uiState5 = (LibraryUiState) state.getValue();
				Map map3 = uiState5.locationStates;
				int i8 = ((LocationReadable) e).locationId;
				Integer key = new Integer(i8);
				// Marks the location READABLE without touching the unavailable ids, then requests
				// a refresh after the commit.
				LocationState readable = LocationState.READABLE;
				if (map3.isEmpty()) {
					updated = Collections.singletonMap(key, readable);
				} else {
					AbstractMap copy = new LinkedHashMap<>(map3);
					copy.put(key, readable);
					updated = copy;
				}
			} while (!state.compareAndSet(uiState5, LibraryUiState.copy(uiState5, null, null, null, null, null, updated, null, null, 447)));
			store.requestRefresh();
		}

		return Unit.INSTANCE;
	}
}
