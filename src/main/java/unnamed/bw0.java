package unnamed;

/** material3 CardDefaults.cardColors(containerColor, contentColor) under its obfuscated name (see M3.cardColors). */
public final class bw0 {
    public static aw0 b(long containerColor, long contentColor, ComposeScope composer, int changed, int defaults) {
        return new aw0(M3.cardColors(containerColor, contentColor, defaults, composer.real, 0));
    }
}
