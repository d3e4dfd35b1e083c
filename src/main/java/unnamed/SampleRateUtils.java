/*
 * Formats audio sample rates as short localized kilohertz labels and enables or disables a whole
 * view tree; the two static helpers share no state.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telrodor.recorder.R;

import java.text.NumberFormat;

public abstract class SampleRateUtils {
	public static final int DEFAULT_FLAGS;

	static {
		DEFAULT_FLAGS = 0;
		NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(0);
		numberFormat.setMaximumFractionDigits(1);
	}

	/**
	 * Sets the view first, then recurses depth-first into every child of a ViewGroup, so nested
	 * layouts change at all levels.
	 */
	public static void setEnabledRecursively(View view, boolean z) {
		view.setEnabled(z);
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				View childAt = viewGroup.getChildAt(i);
				setEnabledRecursively(childAt, z);
			}
		}
	}

	/**
	 * Known rates map to fixed text, and 8000, 22050 and 44100 add a parenthesized label only when
	 * showLabel is true; 44100 with showLabel gives "44.1 ", the kHz string, then " (", the CD
	 * string and ")".
	 */
	public static String formatSampleRate(int sampleRate, Context context, boolean showLabel) {
		String string;
		switch (sampleRate) {
			case 8000:
				String string2 = context.getString(R.string.rec_params_khz);
				if (showLabel) {
					string = " (" + context.getString(R.string.rec_params_phone) + ")";
				} else {
					string = "";
				}
				return "8 " + string2 + string;
			case 11025:
				// 11025 is shown as 11, dropping its fraction, unlike 44100, which keeps one
				// decimal.
				return "11 " + context.getString(R.string.rec_params_khz);
			case 16000:
				return "16 " + context.getString(R.string.rec_params_khz);
			case 22050:
				String string3 = context.getString(R.string.rec_params_khz);
				if (showLabel) {
					string = " (" + context.getString(R.string.rec_params_fm) + ")";
				} else {
					string = "";
				}
				return "22 " + string3 + string;
			case 32000:
				return "32 " + context.getString(R.string.rec_params_khz);
			case 44100:
				String string4 = context.getString(R.string.rec_params_khz);
				if (showLabel) {
					string = " (" + context.getString(R.string.rec_params_cd) + ")";
				} else {
					string = "";
				}
				return "44.1 " + string4 + string;
			default:
				// Other rates use integer division and lose the fraction: 48000 gives "48 ", 12345
				// gives "12 ", and any rate below 1000 gives "0 ".
				return String.valueOf(sampleRate / 1000) + ' ' + context.getString(R.string.rec_params_khz);
		}
	}
}
