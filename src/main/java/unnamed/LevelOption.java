/*
 * Three levels in declared order, so their ordinals run 0 (PRIMARY) to 2 (TERTIARY).
 */
package unnamed;

public enum LevelOption {
    PRIMARY,
    SECONDARY,
    TERTIARY
}
