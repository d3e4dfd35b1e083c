/*
 * The access state of each storage location, keyed by id in LibraryUiState.locationStates.
 */
package unnamed;

public enum LocationState {
    READABLE,
    UNAVAILABLE,
    PERMISSION_REQUIRED,
    CHECKING
}
