/*
 * Reads the saved sample-rate choices from preferences, checks recording storage and the
 * microphone permission, and packs the results into RecorderInputs. The storage result supplies
 * the remaining seconds, the access flag and at most one status. load then runs
 * AvailableTimeUpdater on the main dispatcher with these inputs and the rate settings, and returns
 * the inputs only after that finishes.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecorderStateLoader(
    private val viewModel: RecorderViewModel2,
    private val context: Context,
    private val preferences: SharedPreferences,
) {
    suspend fun load(): RecorderInputs {
        // Semicolon-separated entries that are not integers are dropped, so "8000;x;44100" yields
        // two options, and a missing key yields an empty list.
        val freqOptions = preferences.getString("valid_freq", null)?.split(';')?.mapNotNull { value ->
            value.toIntOrNull()?.let { SampleRateOption(value, SampleRateUtils.formatSampleRate(it, context, true)) }
        }.orEmpty()

        val selectedSampleRate = preferences
            .getString("rec_frequency", freqOptions.firstOrNull()?.value ?: "8000")
            ?: "8000"
        val sampleRate = selectedSampleRate.toIntOrNull() ?: 8000
        val duration = SampleRateUtils.formatSampleRate(sampleRate, context, false)

        // Any exception counts as having access but no available time.
        val storageState = try {
            val openTree = viewModel.storage.getLocationUri()
            when {
                openTree == null || !viewModel.storage.hasPermission(openTree, UriPermissionMode.READ_WRITE) ->
                    StorageCheck(false, false, null, AvailabilityStatus.MISSING_ACCESS)
                viewModel.storage.getLocationState(viewModel.storage.getLocationId()) != LocationState.READABLE ||
                    !viewModel.storage.hasWritableLocation() ->
                    StorageCheck(true, false, null, AvailabilityStatus.UNAVAILABLE)
                else -> {
                    // Remaining seconds under 20 give INSUFFICIENT_SPACE while hasAvailableTime
                    // stays true. For example, 15 is flagged, 20 gets no status, and null is
                    // UNAVAILABLE.
                    val seconds = viewModel.storage.estimateRemainingRecords(sampleRate, 1)
                    StorageCheck(
                        hasAccess = true,
                        hasAvailableTime = seconds != null,
                        estimatedRemainingSeconds = seconds,
                        status = when {
                            seconds == null -> AvailabilityStatus.UNAVAILABLE
                            seconds < 20 -> AvailabilityStatus.INSUFFICIENT_SPACE
                            else -> null
                        },
                    )
                }
            }
        } catch (exception: Exception) {
            Log.w("SmartRecorder", "Unable to verify recording storage", exception)
            StorageCheck(true, false, null, AvailabilityStatus.UNAVAILABLE)
        }

        // Only RECORD_AUDIO is checked, against the view model's application context rather than
        // the injected context.
        val missingPermissions = listOf(Manifest.permission.RECORD_AUDIO).filter {
            ContextCompat.checkSelfPermission(viewModel.context.applicationContext, it) !=
                PackageManager.PERMISSION_GRANTED
        }
        // The status list is empty when storage raised no status.
        val state = RecorderInputs(
            AvailabilityInputs(storageState.estimatedRemainingSeconds, missingPermissions.isEmpty(), storageState.hasAccess),
            listOfNotNull(storageState.status),
        )

        // This suspends until the updater completes on Main, and its return value is ignored.
        withContext(
            Dispatchers.Main,
            AvailableTimeUpdater(
                viewModel,
                state,
                RecordingSettings(freqOptions, selectedSampleRate, duration),
                context,
                null,
            ) as suspend CoroutineScope.() -> Any?,
        )
        return state
    }
}
