package unnamed;

/** material3 CardDefaults.cardColors(containerColor, contentColor) under its obfuscated name (see M3.cardColors). */
public final class bw0 {
    /** material3 CardDefaults.cardElevation with the given default elevation (resolved by the card). */
    public static cw0 c(int defaults, float elevation) {
        return new cw0(elevation);
    }

    public static aw0 b(long containerColor, long contentColor, ComposeScope composer, int changed, int defaults) {
        return new aw0(M3.cardColors(containerColor, contentColor, defaults, composer.real, 0));
    }
}
