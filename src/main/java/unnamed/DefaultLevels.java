/*
 * Exposes three LevelOption constants as static fields, each set once in the static initializer
 * from the matching LevelOption value.
 */
package unnamed;

public abstract class DefaultLevels
{
    public static final LevelOption PRIMARY_LEVEL;
    public static final LevelOption SECONDARY_LEVEL;
    public static final LevelOption TERTIARY_LEVEL;
    
    static {
        PRIMARY_LEVEL = LevelOption.PRIMARY;
        SECONDARY_LEVEL = LevelOption.SECONDARY;
        TERTIARY_LEVEL = LevelOption.TERTIARY;
    }
}
