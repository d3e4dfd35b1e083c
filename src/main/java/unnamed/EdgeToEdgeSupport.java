package unnamed;

/**
 * The edge-to-edge implementation for this SDK level, picked once.
 */
public final class EdgeToEdgeSupport {
    public static EdgeToEdgeBase impl;
}
