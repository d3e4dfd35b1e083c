/*
 * Resolves a ModelStoreOwner by trying three sources in turn: the value provided under
 * VIEW_MODEL_STORE_OWNER_KEY, then an owner found from the local View, then the Context wrapper
 * chain. Each fallback step is wrapped in its own keyed replace group, and null comes back if all
 * three fail.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public abstract class ViewModelStoreOwnerLookup {
    public static final CompositionLocalKey VIEW_MODEL_STORE_OWNER_KEY;
    
    static {
        KeyFactory keyFactory = new KeyFactory();
        VIEW_MODEL_STORE_OWNER_KEY = new CompositionLocalKey(keyFactory);
    }
    
    public static ModelStoreOwner getViewModelStoreOwner(ComposeScope composeScope) {
        ModelStoreOwner viewModelStoreOwner = (ModelStoreOwner) composeScope.consume(VIEW_MODEL_STORE_OWNER_KEY);
        
        if (viewModelStoreOwner == null) {
            composeScope.startReplaceGroup((int)1208426157);
            viewModelStoreOwner = ViewModelStoreOwners.findOwner((View) composeScope.consume(CompositionLocals.LocalView));
        } else {
            composeScope.startReplaceGroup((int)1208423708);
        }
        
        // Both branches opened a replace group, so this closes whichever one was started.
        composeScope.endGroup(false);
        if (viewModelStoreOwner == null) {
            composeScope.startReplaceGroup((int)1208428160);
            Context context = (Context) composeScope.consume(CompositionLocals.LocalContext);
            // Unwraps base contexts until one is both a ContextWrapper and an owner. The walk
            // stops at the first non-wrapper, so a plain Context that is an owner is not matched,
            // and a null Context yields null.
            do {
                if (context instanceof ContextWrapper) {
                    if (context instanceof ModelStoreOwner) {
                        viewModelStoreOwner = (ModelStoreOwner) context;
                        break;
                    }
                    
                    context = ((ContextWrapper) context).getBaseContext();
                } else {
                    viewModelStoreOwner = null;
                    break;
                }
            } while (true);
        } else {
            composeScope.startReplaceGroup((int)1208423789);
        }
        
        composeScope.endGroup(false);
        
        return viewModelStoreOwner;
    }
}
