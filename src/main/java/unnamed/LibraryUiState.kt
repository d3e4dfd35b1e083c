package unnamed

/**
 * The library screen's state: the recordings shown (all, or the search results for searchQuery),
 * all recordings, the selection, the loading flag, the storage locations with their states, the
 * locations that can't be read and those whose access was asked for.
 */
data class LibraryUiState(
    @JvmField val visibleRecordings: List<Recording>,
    @JvmField val recordings: List<Recording>,
    @JvmField val selection: List<Recording>,
    @JvmField val searchQuery: String,
    @JvmField val isLoading: Boolean,
    @JvmField val locations: List<Any>,
    @JvmField val locationStates: Map<Int, LocationState>,
    @JvmField val unavailableLocationIds: Set<Int>,
    @JvmField val requestedLocationIds: Set<Int>,
) {
    companion object {
        /**
         * The copy Java callers make: each value whose bit in mask is set (1 for the first, 2 for
         * the second, ..., 16 for isLoading, which is always kept) is taken from state instead.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            state: LibraryUiState, visibleRecordings: List<*>?, recordings: List<*>?, selection: List<*>?,
            searchQuery: String?, locations: List<*>?, locationStates: Map<*, *>?, unavailableLocationIds: Set<*>?,
            requestedLocationIds: Set<*>?, mask: Int,
        ) = LibraryUiState(
            if (mask and 1 != 0) state.visibleRecordings else visibleRecordings as List<Recording>,
            if (mask and 2 != 0) state.recordings else recordings as List<Recording>,
            if (mask and 4 != 0) state.selection else selection as List<Recording>,
            if (mask and 8 != 0) state.searchQuery else searchQuery!!,
            state.isLoading,
            if (mask and 32 != 0) state.locations else locations as List<Any>,
            if (mask and 64 != 0) state.locationStates else locationStates as Map<Int, LocationState>,
            if (mask and 128 != 0) state.unavailableLocationIds else unavailableLocationIds as Set<Int>,
            if (mask and 256 != 0) state.requestedLocationIds else requestedLocationIds as Set<Int>,
        )
    }
}
