/*
 * Forwards each consent event to the view model's consent flow, together with the context looked
 * up from the view model's locals, and returns Unit.
 */
package unnamed;

public final class ConsentUpdateAction implements Transform {
    public final ConsentViewModel viewModel;

    public ConsentUpdateAction(ConsentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ConsentEvent event = (ConsentEvent) obj;
        ConsentViewModel viewModel = this.viewModel;
        viewModel.consentFlow.emit(event, Locals.get(viewModel, PlatformLocals.LocalContext));
        return Unit.INSTANCE;
    }
}
