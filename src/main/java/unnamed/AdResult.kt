package unnamed

/** The post-record preview: the new recording and the name being typed for it. */
data class AdResult(
    @JvmField val preview: RecordingItem,
    @JvmField val nameInput: String,
    @JvmField val isRenaming: Boolean = false,
    @JvmField val hasRenameError: Boolean = false,
    @JvmField val feedback: FeedbackState = FeedbackState(),
    @JvmField val prompt: PromptState = PromptState(),
)

/** The preview's feedback button: when it was offered, whether it shows, its prompt and whether that waits. */
data class FeedbackState(
    @JvmField val timestamp: Long = 0L,
    @JvmField val visible: Boolean = false,
    @JvmField val prompt: FeedbackPrompt? = null,
    @JvmField val pending: Boolean = false,
)

/** A feedback question of the preview. */
class FeedbackPrompt

/** The preview's rating prompt: shown, and dismissed by the user. */
data class PromptState(@JvmField val shown: Boolean = false, @JvmField val dismissed: Boolean = false)
