package unnamed

/** What a recording needs: time left on the storage, the microphone permission, a usable location. */
data class AvailabilityInputs(
    @JvmField val durationSeconds: Int?,
    @JvmField val permissionsGranted: Boolean,
    @JvmField val storageReady: Boolean,
)
