package unnamed;

/** The provider refused a lasting grant for the picked folder. */
public final class PermissionDenied implements LocationResult {
    public static final PermissionDenied INSTANCE = new PermissionDenied();
}
