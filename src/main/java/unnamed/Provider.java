/*
 * Interface with one method, getSession, that returns a ViewModelStore.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

public interface Provider {
    public ViewModelStore getSession();
}
