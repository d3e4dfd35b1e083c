/*
 * Each subclass is one request. The object subclasses carry nothing, and the classes carry the
 * Uri, entry, name or flag their request needs. Start and Open accept a null Uri.
 */
package unnamed

import android.net.Uri

/** What the settings screen asks of its view model (RecorderViewModel.handleAction). */
sealed class RecorderAction {
    class Start(val target: Uri?) : RecorderAction()
    object Stop : RecorderAction()
    class Record(val uri: Uri) : RecorderAction()
    object Cancel : RecorderAction()
    class Open(val uri: Uri?) : RecorderAction()
    class Pause(val item: LocationEntry2) : RecorderAction()
    class Resume(val item: LocationEntry2) : RecorderAction()
    class Save(val name: String) : RecorderAction()
    class ToggleEnabled(val item: LocationEntry2, val value: Boolean) : RecorderAction()
    class ToggleVisible(val item: LocationEntry2, val value: Boolean) : RecorderAction()
}
