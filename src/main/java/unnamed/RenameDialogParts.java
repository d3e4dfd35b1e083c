package unnamed;

import android.view.View;
import kotlin.Unit;

// The lost lambdas of RenameDialogContent.

/** Puts the focus (and the keyboard) in the field once the window has it. */
final class RenameFocusEffect extends RenameFocus implements Function2 {
    RenameFocusEffect(boolean focused, MediaManager requester, RenameState renameState, MutableState enabled, Object continuation) {
        super(focused, requester, enabled);
    }
}

/** The keyboard's done action submits the dialog. */
final class SubmitAction implements Transform {
    final Supplier submit;

    SubmitAction(Supplier submit) {
        this.submit = submit;
    }

    @Override
    public Object invoke(Object scope) {
        submit.invoke();
        return Unit.INSTANCE;
    }
}

/** The field's new text goes into its state. */
final class TextChangeHandler implements Transform {
    final MutableState text;

    TextChangeHandler(View view, KeyboardHandle keyboard, MutableState text) {
        this.text = text;
    }

    @Override
    public Object invoke(Object value) {
        text.setValue(value);
        return Unit.INSTANCE;
    }
}
