package unnamed;

/** Whether the app still holds its grant for a folder (Boolean). */
public interface PermissionCheck {
    Object check();
}
