package unnamed;

/**
 * Whether a placement's banner is still loading or has loaded (AdController.adStates).
 */
public enum LoadState {
    Loading,
    Loaded
}
