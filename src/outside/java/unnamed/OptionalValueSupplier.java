/*
 * Supplier with two modes picked by kind. Kind 0 returns a required state value, warning and
 * resetting popups when it is missing. Any other kind converts a tracker's banner size, returning
 * null when the size is unset.
 */
package unnamed;

public final class OptionalValueSupplier implements pg3 {
  public final int kind;
  public final Object source;

  public OptionalValueSupplier(int kind, Object source) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object get() {
    int kind = this.kind;
    Object result = null;
    Object source = this.source;
    switch (kind) {
      case 0: {
        StateValue value = (StateValue) ((fu5) source).getValue();
        if (value != null) {
          result = value;
        } else {
          // A missing value is reported and PopupUtils.reset is called, then null is returned
          // rather than thrown.
          Diagnostics.warn("Required value was null.");
          PopupUtils.reset();
        }
        return result;
      }
      default: {
        Tracker tracker2 = (Tracker) source;
        AdBannerRef banner = tracker2.banner;
        // A fixed sentinel value or an empty size yields null without calling the converter.
        if (((PackedSize) banner.getValue()).value == 9205357640488583168L || PackedSize.isEmpty(((PackedSize) banner.getValue()).value)) {
          return result;
        }
        // The banner value is read again here, so the converted size is the one current at this
        // moment.
        return tracker2.converter.convert(((PackedSize) banner.getValue()).value);
      }
    }
  }
}
