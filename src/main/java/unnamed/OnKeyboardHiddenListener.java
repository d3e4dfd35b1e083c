package unnamed;

/**
 * Told the text of a CustomEditText when back hides its keyboard.
 */
public interface OnKeyboardHiddenListener {
    void onKeyboardHidden(String text);
}
