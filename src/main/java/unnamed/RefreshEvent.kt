package unnamed

/**
 * An event of the library screen (LibraryEvent), handled by RecordingLibraryViewModel.onEvent.
 */
interface RefreshEvent
