/*
 * Composable body invoked with a composer and change flags; it either renders the rename text
 * field or skips its group. Every state and lambda it passes on is kept in the composer's
 * remembered slots. Each is rebuilt only when its inputs change: an enabled flag created once, a
 * focus effect keyed on window focus and renameState, a submit action tied to onDismiss, and a
 * value-change handler tied to view, keyboard and textState. The field shows the current value of
 * textState.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;

/**
 * Content of the rename dialog: a text field tagged "recording_rename_input" that tracks
 * window focus and submits through the dismiss callback.
 */
public final class RenameDialogContent
    implements Function2 {

  public final RenameState renameState;

  public final Supplier onDismiss;

  public final MediaManager scope;

  public final MutableState textState;

  public RenameDialogContent(RenameState renameState, Supplier onDismiss, MediaManager scope, MutableState textState) {
    this.renameState = renameState;
    this.onDismiss = onDismiss;
    this.scope = scope;
    this.textState = textState;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    ComposeScope composer = (ComposeScope) o;
    int changedFlags = (Integer) o1;
    // Passes the lowest flag bit, and whether the lowest two bits differ from 2, to shouldExecute;
    // a false result skips the group.
    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
      View view = (View) composer.consume(CompositionLocals.LOCAL_VIEW);
      KeyboardHandle keyboard = ((FocusManagerHolder) composer.consume(FocusLocals.LOCAL_FOCUS)).getKeyboard();
      boolean focused = ((WindowInfoImpl) (WindowInfo) composer.consume(UiLocals.LOCAL_WINDOW_INFO)).isFocused();
      Object enabledValue = composer.rememberedValue();
      EmptyValue empty = ComposerDefaults.EMPTY;
      // The EMPTY sentinel marks a slot that was never filled, so the enabled state is created
      // once, set to true, and reused afterwards.
      if (enabledValue == empty) {
        enabledValue = BooleanBoxing.of(Boolean.TRUE);
        composer.updateRememberedValue(enabledValue);
      }
      MutableState isEnabled = (MutableState) enabledValue;
      Boolean focusedKey = focused;
      boolean focusChanged = composer.changed(focused);
      RenameState renameState = this.renameState;
      // The focus effect is rebuilt when the window focus value or the renameState instance
      // changes; otherwise the remembered one is reused.
      boolean invalid = focusChanged | composer.changedInstance(renameState);
      Object remembered = composer.rememberedValue();
      MediaManager scope = this.scope;
      Object effect;
      MediaManager effectScope;
      if (!invalid && remembered != empty) {
        effect = remembered;
        effectScope = scope;
      } else {
        effect = new RenameFocusEffect(focused, effectScope = scope, renameState, isEnabled, null);
        composer.updateRememberedValue(effect);
      }
      SideEffects.launchedEffect((Function2) effect, composer, focusedKey);
      MutableState textState = this.textState;
      TextValue value = (TextValue) textState.getValue();
      KeyboardOptionsValue keyboardOptions = new KeyboardOptionsValue(7, 118);
      Supplier onDismiss = this.onDismiss;
      boolean dismissChanged = composer.changedInstance(onDismiss);
      Object submit = composer.rememberedValue();
      // The submit action is recreated when onDismiss changes, so it calls the current callback.
      if (dismissChanged || submit == empty) {
        submit = new SubmitAction(onDismiss);
        composer.updateRememberedValue(submit);
      }
      Transform submitAction = (Transform) submit;
      KeyboardActionsValue keyboardActions = new KeyboardActionsValue(submitAction, null, 62);
      // The modifier attaches the focus scope and tags the field so it can be found by that tag.
      UiModifier modifier = TagModifiers.testTag(FocusModifiers.attach(BaseModifier.INSTANCE, effectScope), "recording_rename_input");
      // A change to the view, the keyboard or the textState instance replaces the value-change
      // handler.
      boolean textChanged = composer.changedObject(view) | composer.changedObject(keyboard) | composer.changedInstance(textState);
      Object onValueChange = composer.rememberedValue();
      if (textChanged || onValueChange == empty) {
        onValueChange = new TextChangeHandler(view, keyboard, textState);
        composer.updateRememberedValue(onValueChange);
      }
      TextFieldComponent.render(value, (Transform) onValueChange, modifier, false, null, FieldDefaults.DEFAULT, null, keyboardOptions, keyboardActions, true, 0, 0, null, null, composer, 1572864, 12779520,
          8159160);
    } else {
      // When shouldExecute returns false, the group is skipped without rendering.
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
