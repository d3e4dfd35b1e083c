package unnamed

import android.content.Context
import android.net.Uri
import com.telrodor.recorder.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class OnboardingViewModel(
    context: Context,
    private val repositoryProvider: CoroutineContextHolder,
) : ViewModelBase() {
    var flag = false
    private val prefs =
        context.getSharedPreferences(PreferenceStore.name(context), Context.MODE_PRIVATE)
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
        stateFlow = MutableFlows.of(initial)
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
            if (stateFlow.compareAndSet(current, OnboardingStates.withStatus(current, SavingStatus))) break
        }
        val location = repositoryProvider.get() as RecordingLocation
        val callback = SaveCallback(this)
        val setter = RecordingLocationSetter(location, uri, callback, null)
        val dispatcher = IoDispatcher.value

        val result = CoroutineBuilders.withContext(dispatcher, setter) as LocationResult
        when (result) {
            is LocationResult.Success -> {
                // The preference is written before Saved is published.
                markOnboardingComplete()
                while (true) {
                    val current = stateFlow.value
                    // The total is re-read on each retry.
                    val total =
                        ((repositoryProvider.get() as RecordingLocation).stats.total.value as Number).toLong()
                    val updated = OnboardingStates.withStatus(
                        current,
                        SavedStatus(result.id, total, result.created),
                    )
                    if (stateFlow.compareAndSet(current, updated)) break
                }
            }

            LocationStatusPending -> setError(R.string.err_location_not_writable)

            // Denied and other failures share the access message.
            LocationStatusDenied -> setError(R.string.onboarding_error_access)

            is FailureResult -> setError(R.string.onboarding_error_access)

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun setError(id: Int) {
        while (true) {
            val current = stateFlow.value
            val updated = OnboardingStates.withStatus(current, ErrorStatus(id))
            if (stateFlow.compareAndSet(current, updated)) return
        }
    }
}
