/*
 * On cancel, clears the toggle state and then sets its visible state to false, in that order.
 */
package unnamed;

public final class ResetOnCancelAction implements CancelListener {
    public final ToggleState viewModel;

    public ResetOnCancelAction(ToggleState viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCancel() {
        this.viewModel.clear();
        this.viewModel.visibleState.setValue(Boolean.valueOf(false));
    }
}
