package unnamed;

/** The delete confirmation: material3 AlertDialog under another name (see Dialogs). */
public final class EditBody {
    public static void show(Object onDismiss, Object confirm, Clip modifier, Object dismiss, Object title, Object text, long color,
            ComposeScope composer, int changed, int defaults) {
        Dialogs.alertDialog(onDismiss, confirm, modifier, dismiss, title, text, color, composer, changed, defaults);
    }
}
