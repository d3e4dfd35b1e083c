/*
 * Shared layout defaults: a width from SizeDefaults and a wa6 built from 12, 0, 12, 0.
 */
package unnamed;

public abstract class DefaultLayoutConstants {
  public static final float defaultWidth = SizeDefaults.width;
  public static final wa6 defaultInsets = new wa6(12.0f, 0.0f, 12.0f, 0.0f);
}
