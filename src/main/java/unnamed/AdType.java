package unnamed;

/**
 * Whether the app shows ads: AdFree once the "recorder_adfree" product is owned.
 */
public enum AdType {
    AdSupported,
    AdFree
}
