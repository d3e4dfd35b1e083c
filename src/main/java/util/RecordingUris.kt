package util

/** The media ids of recordings in the media session. */
object RecordingUris {
    fun mediaId(path: String) = "rec/$path"
}
