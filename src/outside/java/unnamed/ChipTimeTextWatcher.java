/*
 * After each edit, stores a two-digit version of the text in the chip view's k field, formatted
 * with the chip view's Resources.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;

import com.google.android.material.timepicker.ChipTextInputComboView;

public final class ChipTimeTextWatcher
extends TextWatcherAdapter {
    public final ChipTextInputComboView chipView;

    public ChipTimeTextWatcher(ChipTextInputComboView chipTextInputComboView) {
        this.chipView = chipTextInputComboView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String format2;
        // Empty text is formatted as "00" instead, so the field is not set from an empty edit.
        if (TextUtils.isEmpty((CharSequence)editable)) {
            int n = ChipTextInputComboView.s;
            this.chipView.k = TimeTextFormatter.format(this.chipView.getResources(), "00", "%02d");
            return;
        }
        int n = ChipTextInputComboView.s;
        String format = TimeTextFormatter.format(this.chipView.getResources(), editable, "%02d");
        ChipTextInputComboView def = this.chipView;
        // An empty formatted result also falls back to the formatted "00".
        if (TextUtils.isEmpty((CharSequence)format)) {
            format2 = TimeTextFormatter.format(this.chipView.getResources(), "00", "%02d");
        } else {
            format2 = format;
        }
        def.k = format2;
    }
}
