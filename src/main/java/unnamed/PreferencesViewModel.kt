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
 * and shows none. dismissed is set while the rating prompt is due, by the preview's rule: no
 * rating given, 18 hours since the last prompt, and 3 saved recordings (3 + 2 more after each
 * liking, 5 more after each not liking).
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

    /** A recording was saved (the preview opened). */
    fun countUse() {
        prefs.edit { putInt(LIKE_COUNT, prefs.getInt(LIKE_COUNT, 0) + 1) }
    }

    fun refreshRating() {
        state.update { it.copy(dismissed = ratingDue()) }
    }

    /** The rating prompt ended: the next one waits its 18 hours. */
    fun ratingDismissed() {
        prefs.edit { putLong(LIKE_TIME, System.currentTimeMillis() / 1000) }
        state.update { it.copy(dismissed = false) }
    }

    private fun ratingDue(): Boolean {
        if (prefs.contains("like_rated") || (System.currentTimeMillis() / 1000 - prefs.getLong(LIKE_TIME, 0)) / 3600 < 18) return false
        val count = prefs.getInt(LIKE_COUNT, 0)
        val liked = prefs.contains("like_yes")
        val disliked = prefs.contains("like_not")
        return (!liked && !disliked && count >= 3) || (liked && count >= 3 + prefs.getInt("like_yes", 0) * 2) ||
            (disliked && count >= 5 + prefs.getInt("like_not", 0) * 5)
    }

    private companion object {
        const val LIKE_COUNT = "like_count"
        const val LIKE_TIME = "like_time"

        const val WHATS_NEW_VERSION = "whats_new_version"
    }
}

/** The flags PreferencesViewModel publishes. */
data class PreferenceFlags(@JvmField val dismissed: Boolean, @JvmField val showWhatsNew: Boolean)
