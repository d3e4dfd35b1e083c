package unnamed

/** The first-run setup: whether it shows, why, how the folder setup is going. */
data class OnboardingState(
    val firstRun: Boolean,
    val reason: Reason,
    val status: OnboardingStatus,
    val needsLocation: Boolean,
    val total: Long,
)

enum class Reason { FirstRun }

/** Where the first-run folder setup stands. */
interface OnboardingStatus

object IdleStatus : OnboardingStatus

object SavingStatus : OnboardingStatus

/** The folder is set up: the recordings found in it, the setups so far, whether errors came up. */
data class SavedStatus(val found: Int, val total: Long, val hadErrors: Boolean) : OnboardingStatus

/** The setup failed; [message] is the string resource that says why. */
data class ErrorStatus(val message: Int) : OnboardingStatus

/** The import progress of the first-run setup; the onboarding shows none, it shows Saving. */
internal class SaveCallback(val vm: OnboardingViewModel) : Function2 {
    override fun invoke(total: Any?, done: Any?): Any = Unit
}
