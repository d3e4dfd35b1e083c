/*
 * Three phases declared in the order Initial, Main, Final, so their ordinals run from 0 to 2.
 */
package unnamed;

public enum LifecyclePhase {
    Initial,
    Main,
    Final
}
