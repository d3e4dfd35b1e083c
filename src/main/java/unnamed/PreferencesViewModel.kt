package unnamed

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The main screen's flags from the preferences (RecorderContent). showWhatsNew is set once the app
 * runs a version other than the one whose news were last shown; a first start stores its version
 * and shows none.
 */
class PreferencesViewModel(context: Context) : ViewModel() {
    private val prefs = PreferenceStore.getPreferences(context)
    private val version = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
    private val state: MutableStateFlow<PreferenceFlags>

    init {
        if (!prefs.contains(WHATS_NEW_VERSION)) {
            prefs.edit { putLong(WHATS_NEW_VERSION, version) }
        }
        state = MutableStateFlow(PreferenceFlags(false, prefs.getLong(WHATS_NEW_VERSION, version) != version))
    }

    @JvmField val flags: StateFlow<PreferenceFlags> = state.asStateFlow()

    /** The news of this version have been offered: they are not offered again. */
    fun whatsNewShown() {
        prefs.edit { putLong(WHATS_NEW_VERSION, version) }
        state.update { it.copy(showWhatsNew = false) }
    }

    private companion object {
        const val WHATS_NEW_VERSION = "whats_new_version"
    }
}

/** The flags PreferencesViewModel publishes. */
data class PreferenceFlags(@JvmField val dismissed: Boolean, @JvmField val showWhatsNew: Boolean)
