package unnamed

/** The post-record preview: the new recording and the name being typed for it. */
data class AdResult(
    @JvmField val preview: RecordingItem,
    @JvmField val nameInput: String,
    @JvmField val isRenaming: Boolean = false,
    @JvmField val hasRenameError: Boolean = false,
)
