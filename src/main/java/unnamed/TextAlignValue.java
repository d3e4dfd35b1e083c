package unnamed;

/** A text alignment by its value (3: centred). */
public final class TextAlignValue {
    public final int value;

    public TextAlignValue(int value) {
        this.value = value;
    }
}
