package unnamed

/** What the recorder screen asks of RecorderViewModel2.handleAction. */
sealed class ActionEvent

/** The record control's tap. */
sealed class ControlAction : ActionEvent()

/** Start a recording (asking for the microphone first when needed). */
object ReadyAction : ControlAction()

/** Pause a running recording, or resume a paused one. */
object ActiveAction : ControlAction()

/** Finish the recording and save it. */
object FinishAction : ActionEvent()

/** Discard the recording. */
object CancelAction : ActionEvent()

/** Close the post-record preview. */
object DismissEvent : ActionEvent()

/** Rename the previewed recording. */
class NameChangedAction(@JvmField val name: String) : ActionEvent()

/** Delete the previewed recording. */
object DeleteAction : ActionEvent()

/** The manual skip-silence threshold, dragged on the waveform. */
class ThresholdChanged(@JvmField val level: Float) : ActionEvent()
