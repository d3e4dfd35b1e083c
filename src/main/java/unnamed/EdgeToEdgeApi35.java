package unnamed;

/**
 * Edge to edge from Android 15, which lays every window out so: as from Android 11.
 */
public final class EdgeToEdgeApi35 extends EdgeToEdgeApi30 {
}
