/*
 * Looks up child views inside a fragment's root view, and reports whether that root view exists
 * yet.
 */
package unnamed;

import android.view.View;

public final class FragmentViewFinder extends ViewContainer {

    public final FragmentHost fragment;

    public FragmentViewFinder(FragmentHost fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View findViewById(int id) {
        final var fragment = this.fragment;
        final var present = fragment.view;
        if (present != null) {
            return present.findViewById(id);
        }
        // Without a view, the call goes to StateErrors.fail with a message naming the fragment;
        // the return null that follows is reached only if that call returns.
        StateErrors.fail("Fragment ", fragment, " does not have a view");
        return null;
    }

    @Override
    public final boolean hasView() {
        // Callers can check this before findViewById to avoid the failure path.
        return this.fragment.view != null;
    }
}
