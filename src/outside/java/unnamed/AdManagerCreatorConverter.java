/*
 * Converts a binder to an AdManagerCreatorProxy. A null binder gives null, a local interface of
 * that type is returned as is, and otherwise a new proxy wraps the binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AdManagerCreatorConverter implements BinderConverter {
    public static final AdManagerCreatorConverter INSTANCE = new AdManagerCreatorConverter();

    @Override
    public final Object convert(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns a non-null object only when the binder lives in the same
        // process.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
        if (localInterface instanceof AdManagerCreatorProxy) {
            return (AdManagerCreatorProxy) localInterface;
        }
        return new AdManagerCreatorProxy(binder);
    }
}
