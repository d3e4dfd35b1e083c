package unnamed

/**
 * Whether a recording can start: READY or NEEDS_ACTION for the screen, and the storage problem
 * found by the state loader.
 */
enum class AvailabilityStatus {
    READY,
    NEEDS_ACTION,
    MISSING_ACCESS,
    UNAVAILABLE,
    INSUFFICIENT_SPACE,
}
