package unnamed

// What the details of a recording show, as loadRecordingTechnicalDetails (WavMetadataReader)
// gives it.

/** The details of a recording. */
sealed interface LocationInfo

/** Not read yet. */
object LocationUnknown : LocationInfo

/** Only the name of its location (null when unknown): the file gave no format. */
class LocationDetailsState(@JvmField val label: String?) : LocationInfo

/** The WAV format read from the file, with the location's name. */
class TechnicalDetailsState(@JvmField val place: RecordingTechnicalDetails) : LocationInfo
