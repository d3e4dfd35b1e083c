/*
 * Binder stub for the lite SDK info interface. asInterface hands back a local implementation when
 * one is registered under the descriptor, or wraps the binder in a proxy otherwise. onTransact
 * answers incoming calls from the subclass's getters.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class LiteSdkInfoStub extends BinderStub implements LiteSdkInfo {
    public static LiteSdkInfo asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        // queryLocalInterface returns an object only for a binder in this process whose registered
        // descriptor matches. Any other binder is wrapped in a LiteSdkInfoProxy with the same
        // descriptor.
        return localInterface instanceof LiteSdkInfo ? (LiteSdkInfo) localInterface : new LiteSdkInfoProxy(binder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Code 1 replies with the lite SDK version as a parcelable, and code 2 replies with the
        // adapter creator as an interface. Any other code returns false, meaning the call is not
        // handled here.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            AdapterCreator adapterCreator = getAdapterCreator();
            reply.writeNoException();
            BinderParcels.writeInterface(reply, adapterCreator);
            return true;
        }
        LiteSdkVersion liteSdkVersion = getLiteSdkVersion();
        // writeNoException goes before the payload, following the standard AIDL reply layout.
        reply.writeNoException();
        BinderParcels.writeParcelable(reply, liteSdkVersion);
        return true;
    }

    public LiteSdkInfoStub(String descriptor) {
        super(descriptor);
    }
}
