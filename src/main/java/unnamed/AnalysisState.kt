package unnamed

/**
 * What the recording thread does with the sound while recording: learning the background (state
 * 10), skipping silence (20) or writing (30). Declaration order is the capture stage's ordinal.
 */
enum class AnalysisState {
    WARMING_UP,
    ANALYZING,
    CAPTURING,
}
