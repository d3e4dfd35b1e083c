package unnamed;

/** The action button a message to the user may carry. */
public interface MessageAction {
}
