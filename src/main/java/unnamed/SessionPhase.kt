package unnamed

/** Where the recording session stands, as the recorder screen shows it. */
enum class SessionPhase {
    INIT,
    STARTING,
    RECORDING,
    PAUSED,
    FINALIZING,
}
