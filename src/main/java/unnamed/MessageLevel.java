package unnamed;

/** How a message to the user is shown: as information or as an error. */
public enum MessageLevel {
    Info,
    Error
}
