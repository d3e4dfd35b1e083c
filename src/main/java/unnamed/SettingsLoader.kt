package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsLoader(val host: RecorderViewModel2, val prefs: SharedPreferences?) {

    /**
     * Runs the recorder state loader on the IO dispatcher, falling back to the default preferences when none were given.
     */
    suspend operator fun invoke(): Any? {
        // The application context is used so the background loader holds no reference to a
        // shorter-lived context.
        val appContext: Context = host.context.applicationContext
        val preferences = prefs ?: PreferenceStore.getPreferences(appContext)
        return withContext(Dispatchers.IO) { RecorderStateLoader(host, appContext, preferences).load() }
    }
}
