package unnamed;

/** The rename dialog of a recording (see LibraryCompose.editTitle); the modifier is not used. */
public final class EditTitle {
    public static void show(Recording recording, Object onRenamed, Object onDismiss, Clip modifier, ComposeScope composer, int changed,
            int defaults) {
        LibraryCompose.editTitle(recording, (kotlin.jvm.functions.Function1) onRenamed, (kotlin.jvm.functions.Function0) onDismiss,
                composer.real, 0);
    }
}
