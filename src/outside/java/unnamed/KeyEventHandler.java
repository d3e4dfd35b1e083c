/*
 * Handles key input as a one-argument transform whose behaviour depends on kind. source and target
 * are cast to the types each kind expects.
 */
package unnamed;

import android.view.KeyEvent;

// Kind 0 resets the flag unless the drag session is active; other kinds clear the text selection on a back key event in selection mode.
public final class KeyEventHandler implements Transform {
    public final int kind;
    public final Object source;
    public final Object target;
    public KeyEventHandler(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // Kind 0 always reports the event as not consumed, even when it resets the state.
                KeyEvent keyEvent = ((KeyInput) obj).nativeEvent;
                MutableState state = (MutableState) target;
                DragSession dragSession = (DragSession) source;
                if(!dragSession.isActive()){
                    state.setValue(false);
                }
                return false;
            default:
                keyEvent = ((KeyInput)obj).nativeEvent;
                // Key code 4 is Android's KEYCODE_BACK.
                if(((TextHolder)source).getMode()==TextMode.Selection && keyEvent.getKeyCode()==4) {
                    int nativeAction=KeyEvents.getType(keyEvent);
                    // Only an event whose type is 1 dismisses the selection and is consumed; back
                    // events of any other type pass through.
                    if(nativeAction==1) {
                        ((TextSelectionState)target).dismiss(null);
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
        }
    }
}
