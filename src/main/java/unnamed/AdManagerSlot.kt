package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The prompts of the main screen's sheet: the warning that the app is restricted in the background, and the preview's. */
enum class AdMode { BackgroundRecording, Preview }

/** A prompt asked for: its kind, number and priority. */
class AdRecord(@JvmField val mode: AdMode, @JvmField val id: Int?, @JvmField val priority: Int?)

/** A prompt on the sheet: its kind, whether the sheet may be swiped away, and its action. */
class AdPlacement(@JvmField val mode: AdMode, @JvmField val enabled: Boolean, @JvmField val action: Supplier?)

/**
 * The main screen's prompt host (shown by WindowDialogHelpers.showDialogContent): a prompt asked
 * for (record) waits until the screen shows it; shown, it has its placement, and the sheet is
 * visible until it is dismissed. SAVER keeps a waiting prompt over recreation.
 */
class AdManagerSlot(record: AdRecord?) {
    private var recordValue by mutableStateOf(record)
    private var placementValue by mutableStateOf<AdPlacement?>(null)
    private var shown by mutableIntStateOf(0)

    @JvmField val visibleState: StateHolderImpl = StateFactory.mutableStateOf(false)

    /** The number of the prompt on the sheet, one more with each prompt shown. */
    @JvmField val slotInfo = SlotInfo()

    /** Whether a prompt is on the sheet. */
    @JvmField val state = SlotState()

    fun getRecord() = recordValue

    fun getPlacement() = placementValue

    private val asked = mutableSetOf<AdMode>()

    /** Asks for a prompt of the mode, once for the screen, unless one waits or shows. */
    fun request(mode: AdMode) {
        if (recordValue == null && placementValue == null && asked.add(mode)) recordValue = AdRecord(mode, shown + 1, 0)
    }

    /** Shows the waiting prompt with its action. */
    fun show(action: Supplier?) {
        val record = recordValue ?: return
        placementValue = AdPlacement(record.mode, true, action)
        shown++
        visibleState.setValue(true)
    }

    /** The sheet hides; it is dismissed once hidden (see DismissCallback). */
    fun requestDismiss() = visibleState.setValue(false)

    fun dismiss() {
        visibleState.setValue(false)
        placementValue = null
        recordValue = null
    }

    inner class SlotInfo {
        fun getId() = shown
    }

    inner class SlotState {
        fun isLoaded() = placementValue != null
    }

    companion object {
        @JvmField val SAVER = StateSaver({ scope, slot -> ErrorInfoMapper().g(scope, slot) }, { saved ->
            val values = saved as List<*>
            val mode = AdMode.values().firstOrNull { it.name == values[0] }
            AdManagerSlot(mode?.let { AdRecord(it, values[1] as Int, values[2] as Int) })
        })
    }
}
