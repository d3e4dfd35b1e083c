package unnamed

import android.content.Context
import android.net.Uri
import com.telrodor.recorder.R
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

internal class OnboardingViewModel(
    context: Context,
    private val repositoryProvider: Provider<*>,
) : ViewModel() {
    var flag = false
    private val prefs =
        context.getSharedPreferences(PreferenceStore.preferencesName(context), Context.MODE_PRIVATE)
    private val stateFlow: MutableStateFlow<OnboardingState>

    init {
        // Any positive stored build means onboarding finished before.
        val onboardBuild = prefs.getInt("onboard_build", 0) > 0

        // A location needs both a positive id and a non-blank uri; a null string counts as absent.
        val hasLocation = prefs.getInt("location_id", 0) > 0 &&
            prefs.getString("location_uri", "")
                ?.isNotBlank()
                ?: false

        // It is the first run only when neither marker exists.
        val firstRun = !onboardBuild && !hasLocation
        val needsLocation = !hasLocation
        val initial = OnboardingState(firstRun, Reason.FirstRun, IdleStatus, needsLocation, 0L)
        stateFlow = MutableStateFlow(initial)
    }

    val state = stateFlow.asStateFlow()

    private fun markOnboardingComplete() {
        val editor = prefs.edit()
        // Any positive value satisfies the check in init. commit() writes synchronously.
        editor.putInt("onboard_build", 62)
        editor.commit()
    }

    suspend fun saveLocation(uri: Uri?) {
        // The CAS loop applies the status to the latest value, so concurrent updates aren't lost.
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(current, current.copy(status = SavingStatus))) break
        }
        val location = repositoryProvider.get() as RecordingLocation
        val callback = SaveCallback(this)
        val setter = RecordingLocationSetter(location, uri, callback, null)
        val dispatcher = Dispatchers.IO

        val result = withContext(dispatcher, setter as suspend CoroutineScope.() -> Any?) as LocationResult
        when (result) {
            is LocationStatusReady -> {
                // The preference is written before Saved is published.
                markOnboardingComplete()
                while (true) {
                    val current = stateFlow.value
                    // The total is re-read on each retry.
                    val total =
                        ((repositoryProvider.get() as RecordingLocation).locationId.value as Number).toLong()
                    val updated = current.copy(
                        status = SavedStatus(result.total, total, result.hadErrors),
                    )
                    if (stateFlow.compareAndSet(current, updated)) break
                }
            }

            LocationStatusPending.INSTANCE -> setError(R.string.err_location_not_writable)

            // Denied and other failures share the access message.
            PermissionDenied.INSTANCE -> setError(R.string.onboarding_error_access)

            is FailureResult -> setError(R.string.onboarding_error_access)

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun setError(id: Int) {
        while (true) {
            val current = stateFlow.value
            val updated = current.copy(status = ErrorStatus(id))
            if (stateFlow.compareAndSet(current, updated)) return
        }
    }
}
