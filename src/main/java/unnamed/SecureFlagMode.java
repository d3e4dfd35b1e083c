/*
 * Three-way setting: inherit the secure flag, or force it on or off.
 */
package unnamed;

public enum SecureFlagMode {
    Inherit,
    SecureOn,
    SecureOff;

    SecureFlagMode() {
    }
}
