package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The storage locations of the Location table for the storage page and the settings' storage
 * choice. The list is read again whenever a folder is set up (RecordingLocation counts those).
 */
class StorageViewModel(val storage: PreferencesHelper, val recordingLocation: RecordingLocation) : ViewModel() {
    val mutableState = MutableStateFlow(StorageState(true, emptyList<LocationItem>(), ChoiceList(emptyList<String>(), ""), null, 0f))
    @JvmField val state: StateFlow<StorageState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch { recordingLocation.locationId.collect { refresh() } }
    }

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            val items = (storage.listLocations() as List<*>).map {
                val entry = it as LocationEntry2
                val access = storage.getLocationAccess(entry.location)
                LocationItem(entry, access.state == LocationState.READABLE, access.state)
            }
            val names = items.map { it.entry.displayName }
            val current = items.firstOrNull { it.entry.isCurrent }?.entry?.displayName ?: ""
            mutableState.value = StorageState(false, items, ChoiceList(names, current), null, 0f)
        }
    }

    /** Makes the location of the chosen name the one new recordings go to. */
    fun select(name: String) {
        val item = mutableState.value.locations.firstOrNull { (it as LocationItem).entry.displayName == name } as LocationItem?
        val location = item?.entry?.location ?: return
        recordingLocation.locationUpdater.host.saveLocation(LocationEntry(location.id, location.uri))
        refresh()
    }
}
