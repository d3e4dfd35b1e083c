package unnamed

/** The recorder state loader's result: what a recording needs and the storage problems in its way. */
data class RecorderInputs(
    @JvmField val availability: AvailabilityInputs,
    @JvmField val blockers: List<AvailabilityStatus>,
)
