package unnamed;

/** material3 OutlinedTextField as the code calls it; the value, its callback, modifier, keyboard options and actions are kept, single line. */
public final class TextFieldComponent {
    public static void render(TextValue value, Transform onValueChange, Clip modifier, boolean readOnly, Object a, Object b, Object c,
            KeyboardOptionsValue options, KeyboardActionsValue actions, boolean singleLine, int maxLines, int minLines, Object d, Object e,
            ComposeScope composer, int changed, int changed1, int defaults) {
        LibraryCompose.textField(value, onValueChange, modifier, options, actions, composer.real, 0);
    }
}
