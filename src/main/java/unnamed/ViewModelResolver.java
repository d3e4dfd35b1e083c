package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * A ViewModelProvider over a store, a factory and creation extras; and viewModel() (resolve).
 */
public final class ViewModelResolver {
    public final ViewModelProvider provider;

    public ViewModelResolver(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.provider = new ViewModelProvider(store, factory, extras);
    }

    public final ViewModel get(KClass type, String key) {
        return provider.get(key, JvmClassMappingKt.getJavaClass(type));
    }

    /** viewModel() of the owner, as the main screen's content calls it. */
    public static Object resolve(KClass type, ViewModelStoreOwner owner, ViewModelFactory factory, CreationExtras extras, ComposeScope composer) {
        return ViewModels.get(type, new ViewModelOwner(owner), factory, extras, composer);
    }
}
