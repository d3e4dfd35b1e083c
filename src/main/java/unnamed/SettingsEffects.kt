package unnamed

import android.net.Uri

/** A one-shot request of the settings view model to its screen (RecorderViewModel.eventFlow). */
interface EffectEvent

/** Open the document picker for [target]. */
class StartEffect(val target: Uri?) : EffectEvent

/** Open the system folder picker, starting at [uri]. */
class OpenEffect(val uri: Uri?) : EffectEvent

/** Ask where to save a new document. */
class SaveEffect(val target: SaveTarget) : EffectEvent

/** The suggested name and the MIME type of a document to create. */
class SaveTarget(val name: String, val mimeType: String?)

/** Ask for READ_PHONE_STATE, which pausing on calls needs. */
object PhoneStatePermissionEffect : EffectEvent

/** Open the system screen that grants Do Not Disturb access, which silent mode needs. */
object NotificationPolicyEffect : EffectEvent
