/*
 * Holds the callbacks and composable blocks of the recording details screen and its rename and
 * delete dialogs. The dialogs and the technical details are driven by Boolean flags in
 * MutableState: DetailsFlag creates each one as false, the ShowCallback subclasses set it true,
 * and the confirm, cancel, dismiss and back callbacks set it false again. The rename and delete
 * confirmations also send an event (RenameItem, DeleteRecording) to the onUpdate transform, and
 * the select and share clicks send ToggleSelection and ShareRecording to their handler. The
 * Function2 classes that take a changed value re-run one RecordingDetailsComposables function with
 * the arguments they captured, so that function can be drawn again on its own.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.telrodor.recorder.R;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** The delete dialog's title and text. */
public final class RecordingDetailsLambdas {
    /**
     * Draws the localized delete title. The composer argument is cast to ComposeScope both to
     * resolve the string and to draw the text, so the block only works when it is invoked with a
     * ComposeScope.
     */
    public static final ComposeBlock TITLE_CONTENT = new ComposeBlock(1352430893, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> {
        TextContent.text(StringResources.stringResource(R.string.msg_delete_title, (ComposeScope) composer), null, 0L, 0L, null, 0L,
                null, 0L, 0, false, 0, 0, null, (ComposeScope) composer, 0, 0, 262142);
        return Unit.INSTANCE;
    });
    /**
     * The dialog text is a single DeleteConfirmation instance, created once when the class loads
     * and shared by every use of this block.
     */
    public static final ComposeBlock TEXT_CONTENT = new ComposeBlock(-2134577620, false, new DeleteConfirmation());
}

// The lost lambdas of RecordingDetailsComposables, by the names the compiler gave them.

/** An item's click. */
final class RecordingDetailsComposablesKt$RecordingDetailsItem$1 implements Supplier {
    final Callback onClick;

    RecordingDetailsComposablesKt$RecordingDetailsItem$1(Callback onClick) {
        this.onClick = onClick;
    }

    /**
     * Returns whatever onClick returns, so this Supplier adds no behaviour of its own to the
     * item's click.
     */
    @Override
    public Object get() {
        return onClick.invoke();
    }
}

/**
 * Re-runs RecordingDetailsItem with the label, icon, modifier and click it captured, for when that
 * composable has to be drawn again.
 */
final class RecordingDetailsComposablesKt$RecordingDetailsItem$2 implements Function2 {
    final String label;
    final IconPainter icon;
    final Clip modifier;
    final Callback onClick;
    final int changed, defaults;

    RecordingDetailsComposablesKt$RecordingDetailsItem$2(String label, IconPainter icon, Clip modifier, Callback onClick, int changed, int defaults) {
        this.label = label;
        this.icon = icon;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        // The low bit is set on changed before the flags go to updateChangedFlags, and defaults is
        // passed through as captured.
        RecordingDetailsComposables.RecordingDetailsItem(label, icon, modifier, onClick, (ComposeScope) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/** The initial "not shown" of a saveable flag (the title and body editors, the details). */
class DetailsFlag implements Supplier {
    @Override
    public Object get() {
        // Each call creates a new MutableState holding FALSE, so every flag built from a
        // DetailsFlag subclass starts out closed, and no two flags share a state.
        return StateFactory.mutableStateOf(Boolean.FALSE);
    }
}

final class RecordingDetailsComposablesKt$RecordingDetailsContent$showTitle$2$1 extends DetailsFlag {
}

final class RecordingDetailsComposablesKt$RecordingDetailsContent$showBody$2$1 extends DetailsFlag {
}

final class RecordingDetailsComposablesKt$RecordingDetailsContent$detailsVisible$2$1 extends DetailsFlag {
}

/**
 * All the loading behaviour comes from DetailsLoad, which receives loadDetails, the recording and
 * the two states; the continuation argument is not passed on.
 */
final class RecordingDetailsComposablesKt$RecordingDetailsContent$3$1 extends DetailsLoad implements Function2 {
    RecordingDetailsComposablesKt$RecordingDetailsContent$3$1(Function2 loadDetails, Recording recording, MutableState visible,
            MutableState details, Object continuation) {
        super(loadDetails, recording, visible, details);
    }
}

/** The rename dialog's new title: the rename event, and the dialog closes. */
final class RecordingDetailsComposablesKt$RecordingDetailsContent$4$1 implements Transform {
    final Transform onUpdate;
    final MutableState showTitle;
    final Recording recording;

    RecordingDetailsComposablesKt$RecordingDetailsContent$4$1(Transform onUpdate, MutableState showTitle, Recording recording) {
        this.onUpdate = onUpdate;
        this.showTitle = showTitle;
        this.recording = recording;
    }

    @Override
    public Object invoke(Object title) {
        // The flag is cleared before onUpdate runs, so the dialog is already closed when the
        // rename is handled, even if the handler throws.
        showTitle.setValue(Boolean.FALSE);
        onUpdate.invoke(new RenameItem(recording, (String) title));
        return Unit.INSTANCE;
    }
}

/** Closes an editor (its flag goes back to false). */
class IndexedStateAction implements Supplier {
    final MutableState state;

    /**
     * The index is not kept; only the state decides which editor this action closes.
     */
    IndexedStateAction(int index, MutableState state) {
        this.state = state;
    }

    @Override
    public Object get() {
        // Works on any Boolean MutableState. Clearing a flag that is already false leaves it
        // unchanged.
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

/**
 * Given showBody, this closes the delete dialog when it is dismissed without a choice.
 */
final class RecordingDetailsComposablesKt$RecordingDetailsContent$6$1 extends IndexedStateAction {
    RecordingDetailsComposablesKt$RecordingDetailsContent$6$1(MutableState showBody) {
        super(0, showBody);
    }
}

/** The delete dialog's confirm button: the delete event, and the dialog closes. */
final class RecordingDetailsComposablesKt$RecordingDetailsContent$7 implements Function2 {
    final Transform onUpdate;
    final MutableState showBody;
    final Recording recording;

    RecordingDetailsComposablesKt$RecordingDetailsContent$7(Transform onUpdate, MutableState showBody, Recording recording) {
        this.onUpdate = onUpdate;
        this.showBody = showBody;
        this.recording = recording;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The confirm button uses the same order as the rename: showBody becomes false first, then
        // DeleteRecording for the captured recording goes to onUpdate. Its label is a new
        // DeleteButtonContent.
        return LibraryCompose.textButton(composer, () -> {
            showBody.setValue(Boolean.FALSE);
            onUpdate.invoke(new DeleteRecording(recording));
            return Unit.INSTANCE;
        }, new DeleteButtonContent());
    }
}

/** The delete dialog's cancel button. */
final class RecordingDetailsComposablesKt$RecordingDetailsContent$8 implements Function2 {
    final MutableState showBody;

    RecordingDetailsComposablesKt$RecordingDetailsContent$8(MutableState showBody) {
        this.showBody = showBody;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Cancel only clears showBody and sends no event, so the recording stays as it was.
        return LibraryCompose.textButton(composer, () -> {
            showBody.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (scope, c, ch) -> {
            // The cancel label is drawn through the composer passed to the label lambda, not
            // through the button's own composer.
            TextContent.text(StringResources.stringResource(R.string.button_cancel, (ComposeScope) c), null, 0L, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, null, (ComposeScope) c, 0, 0, 262142);
            return Unit.INSTANCE;
        });
    }
}

/** Back from the technical details to the actions. */
final class RecordingDetailsComposablesKt$RecordingDetailsContent$9$1 implements Function2 {
    final MutableState detailsVisible;

    RecordingDetailsComposablesKt$RecordingDetailsContent$9$1(MutableState detailsVisible, Object continuation) {
        this.detailsVisible = detailsVisible;
    }

    @Override
    public Object invoke(Object target, Object continuation) {
        detailsVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

/**
 * The behaviour comes from DetailsHeightKeeper, which receives the navigator and the IntState that
 * holds the height.
 */
final class RecordingDetailsComposablesKt$RecordingDetailsContent$10$1 extends DetailsHeightKeeper implements Transform {
    RecordingDetailsComposablesKt$RecordingDetailsContent$10$1(ProgressAnimator2 navigator, IntState height) {
        super(navigator, height);
    }
}

final class RecordingDetailsComposablesKt$sam$TransformBlock$0$1 extends DetailsTransitionSpec implements Transform {
    /**
     * Neither the index nor the navigator is stored, so the whole transition comes from
     * DetailsTransitionSpec.
     */
    RecordingDetailsComposablesKt$sam$TransformBlock$0$1(int index, ProgressAnimator2 navigator) {
    }
}

/** The content of one state of the details (RecordingDetailsScreen), on the theme's background. */
final class RecordingDetailsComposablesKt$RecordingDetailsContent$11 implements ComposableFunction {
    final ProgressAnimator2 navigator;
    final MutableState detailsVisible;
    final Recording recording;
    final MutableState locationState;
    final Transform onUpdate;
    final MutableState showTitle, showBody;

    RecordingDetailsComposablesKt$RecordingDetailsContent$11(ProgressAnimator2 navigator, MutableState detailsVisible,
            CoroutineScopeHolder scope, CoroutineScopeHolder otherScope, Recording recording, MutableState locationState,
            Transform onUpdate, MutableState showTitle, MutableState showBody) {
        this.navigator = navigator;
        this.detailsVisible = detailsVisible;
        this.recording = recording;
        this.locationState = locationState;
        this.onUpdate = onUpdate;
        this.showTitle = showTitle;
        this.showBody = showBody;
    }

    @Override
    public Object invoke(Object scope, Object target, Object composer, Object changed) {
        // The theme is read from the composition local through the composer, and one solid brush
        // of its background colour is used for both brush parameters.
        AppTheme theme = (AppTheme) ((ComposeScope) composer).consume(ThemeParamsProvider.local);
        FillBrush brush = FillBrush.solid(theme.backgroundColor);
        // A new RecordingDetailsScreen is built on each call from the captured states and
        // handlers, then invoked at once with the same four arguments; its result is returned
        // unchanged.
        return new RecordingDetailsScreen(navigator, detailsVisible, brush, brush, recording, locationState, onUpdate, showTitle,
                showBody).invoke(scope, target, composer, changed);
    }
}

final class RecordingDetailsComposablesKt$RecordingDetailsContent$12 implements Function2 {
    final Recording recording;
    final Transform onUpdate;
    final Function2 loadDetails;
    final int changed;

    RecordingDetailsComposablesKt$RecordingDetailsContent$12(Recording recording, Transform onUpdate, Function2 loadDetails, int changed) {
        this.recording = recording;
        this.onUpdate = onUpdate;
        this.loadDetails = loadDetails;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        // Re-runs RecordingDetailsContent with the captured recording, handler and loader, with
        // the low bit of changed set.
        RecordingDetailsComposables.RecordingDetailsContent(recording, onUpdate, loadDetails, (ComposeScope) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

final class RecordingDetailsComposablesKt$LocationLabel$2 implements Function2 {
    final Recording recording;
    final LocationInfo locationState;
    final Clip modifier;
    final int changed;

    RecordingDetailsComposablesKt$LocationLabel$2(Recording recording, LocationInfo locationState, Clip modifier, int changed) {
        this.recording = recording;
        this.locationState = locationState;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        // Re-runs LocationLabel with the captured location info and modifier, with the low bit of
        // changed set.
        RecordingDetailsComposables.LocationLabel(recording, locationState, modifier, (ComposeScope) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

final class RecordingDetailsComposablesKt$LabelValueRow$1 implements Function2 {
    final String label, value;
    final TextStyle textStyle;
    final int changed;

    RecordingDetailsComposablesKt$LabelValueRow$1(String label, String value, TextStyle textStyle, int changed) {
        this.label = label;
        this.value = value;
        this.textStyle = textStyle;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        // Re-runs LabelValueRow with its label, value and style, with the low bit of changed set.
        RecordingDetailsComposables.LabelValueRow(label, value, textStyle, (ComposeScope) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

final class RecordingDetailsComposablesKt$CaptionText$1 implements Function2 {
    final String text;
    final TextStyle textStyle;
    final int changed;

    RecordingDetailsComposablesKt$CaptionText$1(String text, TextStyle textStyle, int changed) {
        this.text = text;
        this.textStyle = textStyle;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        // Re-runs CaptionText with its text and style, with the low bit of changed set.
        RecordingDetailsComposables.CaptionText(text, textStyle, (ComposeScope) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/** Adds an element to a coroutine context while folding it (CoroutineContext.plus). */
final class ContextCombiner implements Function2 {
    @Override
    public Object invoke(Object context, Object element) {
        // Both arguments are cast to CoroutineContext. When an element with the same key is
        // already in the context, plus puts the new element in its place, so a fold keeps the last
        // such element.
        return ((CoroutineContext) context).plus((CoroutineContext) element);
    }
}

// The lost callbacks of RecordingDetailsScreen.

/** The back arrow: the navigator leads back (navigateBack, its callback). */
final class NavigateBackRef implements CallableRef, Callback {
    final ProgressAnimator2 navigator;

    /**
     * Only the navigator is stored. The arity, owner, name, signature and flags only describe the
     * reference.
     */
    NavigateBackRef(int arity, ProgressAnimator2 navigator, Class owner, String name, String signature, int flags) {
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        // The back arrow does nothing but call the navigator's callback. Going back, and any
        // animation, is up to ProgressAnimator2.
        navigator.invokeCallback();
        return Unit.INSTANCE;
    }
}

/** Select: the recording is selected (or taken out of the selection). */
final class ShareClick implements Callback {
    final Transform handler;
    final Recording recording;

    /**
     * The index is not kept.
     */
    ShareClick(int index, Transform handler, Recording recording) {
        this.handler = handler;
        this.recording = recording;
    }

    @Override
    public Object invoke() {
        // Whether the recording joins or leaves the selection is decided by the handler that
        // receives ToggleSelection; its return value goes back to the caller.
        return handler.invoke(new ToggleSelection(recording));
    }
}

/** Share the recording. */
final class ShareCallback implements Callback {
    final Transform handler;
    final Recording recording;

    ShareCallback(Transform handler, Recording recording) {
        this.handler = handler;
        this.recording = recording;
    }

    @Override
    public Object invoke() {
        // The handler's result is returned to the caller unchanged.
        return handler.invoke(new ShareRecording(recording));
    }
}

/** Opens what a flag shows (the rename dialog, the delete dialog, the technical details). */
class ShowCallback implements Callback {
    final AnimatedState flag;

    ShowCallback(AnimatedState flag) {
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        // The current value is not checked, so a second click while the flag is open sets it to
        // TRUE again.
        flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

/**
 * This class and the two after it differ only in the flag they are given; the index is ignored by
 * all three.
 */
final class RenameCallback extends ShowCallback {
    RenameCallback(int index, AnimatedState flag) {
        super(flag);
    }
}

final class DeleteCallback extends ShowCallback {
    DeleteCallback(int index, AnimatedState flag) {
        super(flag);
    }
}

final class DetailsCallback extends ShowCallback {
    DetailsCallback(int index, AnimatedState flag) {
        super(flag);
    }
}
