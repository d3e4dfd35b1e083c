package files

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import unnamed.Recording

/** A recording with the document of its file (null when it cannot be found) and its location. */
class StorageItem(val recording: Recording, val document: DocumentFile?, val location: Location) {
    /** Legacy: the old app folder (location 0). Accessible: its folder can be read now. */
    class Location(val isLegacy: Boolean, accessible: () -> Boolean) {
        val isAccessible by lazy(accessible)
    }

    val uri: Uri?
        get() = document?.uri

    fun isMissing() = document?.exists() != true

    fun isPlayable() = document?.canRead() == true

    fun isAvailable() = location.isAccessible
}
