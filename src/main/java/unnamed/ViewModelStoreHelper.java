package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A divider (material3 HorizontalDivider with its defaults: modifier, thickness and colour); and
 * an owner's default view-model factory and creation extras, as viewModel() takes them.
 */
public final class ViewModelStoreHelper {
    public static void progressBar(Clip modifier, float thickness, long color, ComposeScope composer, int changed, int defaults) {
        LibraryCompose.divider(composer.real, 0);
    }

    public static ViewModelProvider.Factory store(ViewModelStoreOwner owner) {
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory() : new ViewModelProvider.NewInstanceFactory();
    }

    public static CreationExtras creationExtras(ViewModelStoreOwner owner) {
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
