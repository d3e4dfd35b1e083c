/*
 * Transform whose variant selects the work. Variant 0 logs the argument as a warning under a fixed
 * tag. Any other value rebuilds an AnnotatedText from a saved two-element list.
 */
package unnamed;

import android.util.Log;

import java.util.List;

public final class DispatchFunction implements Transform {
    public final int variant;

    public DispatchFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Log.w("SmartRecorder", (String) obj);
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                Object saved = list.get(1);
                StateSaver saver = AnnotationSavers.ANNOTATIONS;
                // If element 1 is false or null, no annotations were saved and the list is null;
                // otherwise the annotations saver restores it. For example, ["hi", false] gives
                // text hi with no annotations.
                List restored = Objects2.areEqual(saved, Boolean.FALSE) || saved == null ? null : (List) saver.restore.invoke(saved);
                String text = (String) list.get(0);
                return new AnnotatedText(restored, text);
        }
    }
}
