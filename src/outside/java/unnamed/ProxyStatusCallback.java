/*
 * Remote callback that forwards the delegate's status, read at call time, together with the given
 * int to the service.
 */
package unnamed;

import android.os.RemoteException;

public final class ProxyStatusCallback
implements RemoteCall {
    public final StatusSource delegate;

    public ProxyStatusCallback(StatusSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onStatusChanged(ServiceInterface service, int n) throws RemoteException {
        service.dispatchStatus(this.delegate.status, n);
    }
}
