package unnamed

/** One sample rate of "valid_freq": the stored value and its label. */
data class SampleRateOption(@JvmField val value: String, @JvmField val label: String)
