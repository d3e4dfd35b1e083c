/*
 * Holds one typed custom attribute value and parses XML attributes into a map keyed by name. parse
 * reads the styled attributes, keeps the last name and value it sees, and stores an entry only
 * when both are present. setValue turns the stored type code into a slot through
 * TypeOrdinals.indexOf and writes the value into the matching field.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;

public final class AttributeValue {

    public String stringValue;

    public int intValue;

    public boolean boolValue;

    public float floatValue;

    public int colorValue;

    public int type;

    public boolean isReference;


    /**
     * Copies only the type from attr; isReference is reset to false, and the value is cast and
     * stored as that type requires.
     */
    public AttributeValue(AttributeValue attr, Object value) {
        this.isReference = false;
        this.type = attr.type;
        setValue(value);
    }

    public AttributeValue() {}


    /**
     * The cast must match the field chosen; a value of the wrong boxed type throws
     * ClassCastException, and an unmatched slot leaves every field unchanged.
     */
    public final void setValue(Object value) {
        switch (TypeOrdinals.indexOf(this.type)) {
            case 2, 3 -> colorValue = (int) value;
            case 4 -> stringValue = (String) value;
            case 5 -> boolValue = (boolean) value;
            case 6 -> floatValue = (float) value;
            case 0, 7 -> intValue = (int) value;
            case 1 -> floatValue = (float) value;
        }
    }

    public static void parse(Context context, XmlResourceParser parser, HashMap<String, AttributeValue> values) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.CUSTOM_ATTRIBUTE);

        String name = null;
        int type = 0;
        boolean isReference = false;
        Object value = null;

        int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            // Index 0 gives the name with its first letter upper-cased, so "textSize" becomes
            // "TextSize"; index 10 sets the name unchanged and marks it as a reference, and
            // whichever of the two comes later wins.
            if (attr == 0) {
                name = a.getString(attr);
                if (name != null && name.length() > 0) {
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
            } else if (attr == 10) {
                name = a.getString(attr);
                isReference = true;
            } else if (attr == 1) {
                value = a.getBoolean(attr, false);
                type = 6;
            } else if (attr == 3) {
                value = a.getColor(attr, 0);
                type = 3;
            } else if (attr == 2) {
                value = a.getColor(attr, 0);
                type = 4;
            } else if (attr == 7) {
                // The dimension is treated as dp and scaled by display density, so 4 at density
                // 2.0 gives 8.
                value = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, a.getDimension(attr, 0),
                        context.getResources().getDisplayMetrics());
                type = 7;
            } else if (attr == 4) {
                value = a.getDimension(attr, 0);
                type = 7;
            } else if (attr == 5) {
                value = a.getFloat(attr, Float.NaN);
                type = 2;
            } else if (attr == 6) {
                value = a.getInteger(attr, -1);
                type = 1;
            } else if (attr == 9) {
                value = a.getString(attr);
                type = 5;
            } else if (attr == 8) {
                // If there is no resource id (-1), the raw integer is used instead.
                int id = a.getResourceId(attr, -1);
                if (id == -1) {
                    id = a.getInt(attr, -1);
                }
                value = id;
                type = 8;
            }
        }

        // A missing name or a null value, such as an absent string, adds nothing; an existing
        // entry with the same name is replaced.
        if (name != null && value != null) {
            AttributeValue def = new AttributeValue();
            def.type = type;
            def.isReference = isReference;
            def.setValue(value);
            values.put(name, def);
        }

        // The TypedArray is recycled only after all reads are finished.
        a.recycle();
    }
}
