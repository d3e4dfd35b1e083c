/*
 * Base for a Binder stub that registers itself under a descriptor, so a same-process caller gets
 * this object back as the local interface.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {

    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    public boolean onCustomTransact(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF, beyond the user call range, go first to Binder's own handling;
        // user codes must carry the matching interface token, which enforceInterface checks before
        // onCustomTransact sees the data.
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) return true;
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onCustomTransact(code, data, reply);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
