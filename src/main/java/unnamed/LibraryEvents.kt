package unnamed

// The events of the library screen (LibraryEvent), as RecordingLibraryViewModel.onEvent takes
// them (StoreEffectHandler handles each).

/** Delete one recording, after the confirmation. */
class DeleteRecording(@JvmField val recording: Recording) : RefreshEvent

/** Delete the selected recordings, after the confirmation. */
class DeleteSelected(@JvmField val recordings: List<Recording>) : RefreshEvent

/** Make a location the one new recordings go to. */
class SelectLocation(@JvmField val locationId: Int) : RefreshEvent

/** Share one recording. */
class ShareRecording(@JvmField val recording: Recording) : RefreshEvent

/** Share the selected recordings. */
class ShareSelected(@JvmField val recordings: List<Recording>) : RefreshEvent

/** Select a recording, or take it out of the selection. */
class ToggleSelection(@JvmField val recording: Recording) : RefreshEvent

/** Leave the selection. */
object ResetRequested : RefreshEvent

/** The search text changed. */
class SearchQueryChanged(@JvmField val query: String) : RefreshEvent

/** Rescan the folders (files added or removed there are picked up). */
object RefreshAll : RefreshEvent

/** Check and rescan one location. */
class RequestLocation(@JvmField val locationId: Int) : RefreshEvent

/** Read the library again. */
object Refresh : RefreshEvent

/** A location was checked (storage recovery): its key and the state found. */
class LocationChecked(@JvmField val result: LocationCheckResult) : RefreshEvent

/** A location can be read again. */
class LocationReadable(@JvmField val locationId: Int) : RefreshEvent

/** The state of a location found for a recording (key: the location's id and the recording's). */
class LocationCheckResult(@JvmField val location: RecordingKey, @JvmField val state: LocationState)
