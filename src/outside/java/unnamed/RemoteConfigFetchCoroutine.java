/*
 * A two-argument coroutine body that logs a failed remote-config fetch. g builds a fresh instance
 * holding the message through n and runs its body at once with x9a.a.
 */
package unnamed;

import android.util.Log;

public final class RemoteConfigFetchCoroutine extends kh9 implements fh3 {
    public Object errorMessage;

    @Override
    public final Object g(Object obj, Object continuation) {
        String str = (String) obj;
        RemoteConfigFetchCoroutine coroutine = (RemoteConfigFetchCoroutine) n((sn1) continuation, str);
        x9a unit = x9a.a;
        coroutine.r(unit);
        return unit;
    }

    @Override
    public final sn1 n(sn1 completion, Object errorMessage) {
        RemoteConfigFetchCoroutine coroutine = new RemoteConfigFetchCoroutine(2, completion);
        coroutine.errorMessage = errorMessage;
        return coroutine;
    }

    @Override
    public final Object r(Object obj) {
        // A failed result passed in is rethrown before anything is logged. Otherwise the stored
        // message is cast to String and logged under the tag FirebaseSessions.
        ResultUtils.throwOnFailure(obj);
        Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + ((String) this.errorMessage));
        return x9a.a;
    }

    public RemoteConfigFetchCoroutine(int arity, sn1 completion) {
        super(arity, completion);
    }
}
