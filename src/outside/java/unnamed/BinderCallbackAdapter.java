/*
 * Adapts BinderCallback: each result code is sent through the given ResultSender together with the
 * stored ResultBinder.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class BinderCallbackAdapter implements BinderCallback {
    public final ResultBinder resultBinder;

    public BinderCallbackAdapter(ResultBinder resultBinder) {
        Bundle bundle = Bundle.EMPTY;
        this.resultBinder = resultBinder;
    }

    @Override
    public final void sendResult(ResultSender resultSender, int resultCode) throws RemoteException {
        Bundle bundle = Bundle.EMPTY;
        // A RemoteException thrown by send propagates to the caller unchanged.
        resultSender.send(resultCode, this.resultBinder);
    }
}
