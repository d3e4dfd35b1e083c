/*
 * Reads the recording mode, skip-silence mode, manual skip-silence level and keep-screen-on flag,
 * then writes all four into the view model's UI state in a single update. A running service takes
 * precedence for the recording mode; otherwise the stored preference is used, defaulting to 0.
 * After the state update, defaults are restored on the IO dispatcher, but only when no service is
 * found. Frequency options are then refreshed, and the view model's service callback is attached.
 */
package unnamed

import android.content.Context
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Загружает режим записи и режим пропуска тишины из SharedPreferences
 * (режим записи берётся у сервиса, если он запущен) и публикует их
 * в состояние [playerState].
 * @param context Контекст для доступа к SharedPreferences
 */
suspend fun CoroutineScope.skipSilenceSettingsCoroutine(context: Context, playerState: RecorderViewModel2) {
    val prefs = PreferenceStore.getPreferences(context)
    val modeKey = "recording_mode"
    val skipModeKey = "skip_silence_last_mode"

    val svc = RecorderViewModel2.getService()
    // The service's requested state is read while holding the service's lock, so it is read under
    // the same monitor as any code that synchronizes on that lock.
    val recModeFromSvc = svc?.let { synchronized(it.lock) { it.requestedState } }
    val recModeFinal = if (recModeFromSvc != null) {
        RecordingMode.fromValue(recModeFromSvc)
    } else {
        RecordingMode.fromValue(prefs.getInt(modeKey, 0).toShort())
    }

    // Int.MIN_VALUE marks a missing key, so an absent entry falls through to the mode derived from
    // the recording mode.
    val storedSkipModeRaw = prefs.getInt(skipModeKey, Int.MIN_VALUE)

    // 1 — AUTO, 2 — MANUAL; иначе режим следует режиму записи
    val skipModeEnum = when {
        storedSkipModeRaw == 1 -> RecordingMode.AUTO
        storedSkipModeRaw == 2 -> RecordingMode.MANUAL
        recModeFinal == RecordingMode.MANUAL -> RecordingMode.MANUAL
        else -> {
            RecordingMode.AUTO
        }
    }

    // The resolved mode is written back whenever its code differs from the stored value, for
    // example on the first run when the key is absent.
    if (storedSkipModeRaw != skipModeEnum.code.toInt()) {
        prefs.edit {
            putInt(skipModeKey, skipModeEnum.code.toInt())
        }
    }

    val recManualThr = prefs.getFloat("skip_silence_manual_level", 0.35f)
    val keepOnRec = prefs.getBoolean("keep_scr_on_rec", false)

    playerState.uiState.update {
        it.copy(
            activeRecordingMode = recModeFinal,
            activeSkipSilenceMode = skipModeEnum,
            skipSilenceManualAmplitude = recManualThr,
            keepScreenOn = keepOnRec
        )
    }

    // The service is looked up again here instead of reusing svc, so its state at this point
    // decides whether defaults are restored.
    val activeSvc = RecorderViewModel2.getService()
    if (activeSvc == null) {
        withContext(Dispatchers.IO) {
            playerState.restoreDefaults(context, prefs)
        }
    }

    playerState.refreshFrequencyOptions(prefs)

    // The listener is attached only if a service exists at this moment.
    RecorderViewModel2.getService()?.attachListener(playerState.serviceCallback)
}
