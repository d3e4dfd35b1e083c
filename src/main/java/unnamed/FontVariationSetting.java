/*
 * Describes a font variation setting on the fixed "wght" axis with an integer value; equality,
 * hash and text form depend only on that value.
 */
package unnamed;

public final class FontVariationSetting {
    public final int value;

    public FontVariationSetting(int value) {
        this.value = value;
    }

    public final String getAxisName() {
        return "wght";
    }

    /**
     * The stored int is widened to float, so a value of 400 is returned as 400.0f.
     */
    public final float getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontVariationSetting)) {
            return false;
        }
        FontVariationSetting fontVariationSetting = (FontVariationSetting) obj;
        return this.value == fontVariationSetting.value;
    }

    @Override
    public final int hashCode() {
        // Adds the value to a fixed constant, so equal values always give equal hashes.
        return 113071012 + this.value;
    }

    @Override
    public final String toString() {
        return StringUtils2.wrap(this.value, "FontVariation.Setting(axisName='wght', value=", ")");
    }
}
