/*
 * Declares the binder interface of a remote service: callback registration and removal, plus
 * queries for the enabled flag, state, location and version.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteServiceInterface extends IInterface {
    void registerCallback(RemoteCallback p0) throws RemoteException;

    boolean isEnabled() throws RemoteException;

    void unregisterCallback(RemoteCallback p0) throws RemoteException;

    int getState() throws RemoteException;

    RemoteLocation getLocation() throws RemoteException;

    int getVersion() throws RemoteException;
}
