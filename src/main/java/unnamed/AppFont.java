/*
 * One font choice, Manrope; the enum has no other value.
 */
package unnamed;

public enum AppFont {
    Manrope
}
