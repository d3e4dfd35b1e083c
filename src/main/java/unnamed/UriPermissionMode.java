/*
 * Two access levels for a Uri permission: read only, or read and write.
 */
package unnamed;

public enum UriPermissionMode {
    READ,
    READ_WRITE
}
