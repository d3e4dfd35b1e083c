package unnamed

/** The storage location's state for recording, with the time left at the current sample rate. */
data class StorageCheck(
    @JvmField val hasAccess: Boolean,
    @JvmField val hasAvailableTime: Boolean,
    @JvmField val estimatedRemainingSeconds: Int?,
    @JvmField val status: AvailabilityStatus?,
)
