/*
 * Holds one DialogFragment reference, set once by the constructor and never changed.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

public final class DialogFragmentHolder {
	public final DialogFragment fragment;

	public DialogFragmentHolder(DialogFragment dialogFragment) {
		this.fragment = dialogFragment;
	}
}
