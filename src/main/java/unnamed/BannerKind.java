package unnamed;

/**
 * Defines the type of banner/ad to be displayed.
 */
public enum BannerKind {

  /**
   * Declaration order fixes ordinal() and compareTo, so reordering the constants changes both.
   */
  PrimaryBanner,
  PreviewMrec
}
