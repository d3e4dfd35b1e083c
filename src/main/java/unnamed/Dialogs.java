package unnamed;

/**
 * material3 AlertDialog as (onDismissRequest, confirmButton, modifier, dismissButton, title,
 * text, colour); the colour is left to its default (see M3.alertDialog).
 */
public final class Dialogs {
    public static void alertDialog(Object onDismiss, Object confirm, Clip modifier, Object dismiss, Object title, Object text, long color,
            ComposeScope composer, int changed, int defaults) {
        M3.alertDialog((kotlin.jvm.functions.Function0<?>) onDismiss, ComposableBlock.content(confirm), modifier, ComposableBlock.content(dismiss),
                ComposableBlock.content(title), ComposableBlock.content(text), composer.real, 0);
    }

    public static void alert(Object onDismiss, Object confirm, Clip modifier, Object dismiss, Object title, Object text, long color,
            ComposeScope composer, int changed, int defaults) {
        alertDialog(onDismiss, confirm, modifier, dismiss, title, text, color, composer, changed, defaults);
    }
}
