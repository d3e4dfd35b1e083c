package unnamed

/**
 * A recording that could not be played from its file: its key, its storage location (to check or
 * recover) and whether it is to play once that is done.
 */
data class PlaybackMessage(@JvmField val key: RecordingKey, @JvmField val location: LocationRecord2?, @JvmField val autoPlay: Boolean)
