package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VectorGroup {
    public final String name;
    public final float rotation;
    public final float pivotX;
    public final float pivotY;
    public final float scaleX;
    public final float scaleY;
    public final float translationX;
    public final float translationY;
    public final List clipPathData;
    public final ArrayList children;

    // Each bit of flags replaces the matching argument with its default value.
    public VectorGroup(String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY, float translationX, float translationY, List clipPathData, int flags) {
        float rotationValue;
        if ((flags & 1) != 0) {
            name = "";
        }
        String nameValue = name;
        if ((flags & 2) != 0) {
            rotationValue = 0.0f;
        } else {
            rotationValue = rotation;
        }
        float pivotXValue = (flags & 4) != 0 ? 0.0f : pivotX;
        float pivotYValue = (flags & 8) != 0 ? 0.0f : pivotY;
        float scaleXValue = (flags & 16) != 0 ? 1.0f : scaleX;
        float scaleYValue = (flags & 32) != 0 ? 1.0f : scaleY;
        float translationXValue = (flags & 64) != 0 ? 0.0f : translationX;
        float translationYValue = (flags & 128) != 0 ? 0.0f : translationY;
        if ((flags & 256) != 0) {
            int revision = VectorDefaults.revision;
            clipPathData = EmptyItems.INSTANCE;
        }
        ArrayList childList = new ArrayList();
        this.name = nameValue;
        this.rotation = rotationValue;
        this.pivotX = pivotXValue;
        this.pivotY = pivotYValue;
        this.scaleX = scaleXValue;
        this.scaleY = scaleYValue;
        this.translationX = translationXValue;
        this.translationY = translationYValue;
        this.clipPathData = clipPathData;
        this.children = childList;
    }
}
