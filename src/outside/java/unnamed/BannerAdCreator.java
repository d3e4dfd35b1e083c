/*
 * Creates a banner ad manager by one of three paths: a fallback that reports itself and yields an
 * empty manager, a local factory call, or a remote binder call. All three use the context, ad
 * size, unit id and options captured at construction.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.Objects;

public final class BannerAdCreator extends ClientApiCall {
    public final Context context;
    public final AdSizeSpec adSize;
    public final String adUnitId;
    public final AdapterCreator options;
    public final AdClientBroker creator;

    public BannerAdCreator(AdClientBroker creator, Context context, AdSizeSpec adSize, String adUnitId, AdapterCreator options) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.options = options;
        // A null broker fails here, at construction, rather than later in createBanner.
        Objects.requireNonNull(creator);
        this.creator = creator;
    }

    @Override
    public final Object checkBannerSupport() {
        AdClientBroker.reportFallback(this.context, "banner");
        return new EmptyAdManager();
    }

    @Override
    public final Object createBanner() {
        AdManagerFactory factory = this.creator.adManagerFactory;
        return factory.createAdManager(context, adSize, adUnitId, options, 1);
    }

    @Override
    public final Object createBannerRemote(ClientApi clientApi) {
        ObjectWrapper wrapper = new ObjectWrapper(this.context);
        Parcel parcel = clientApi.obtainData();
        // Parcel data is positional, so this write order (context wrapper, ad size, unit id,
        // options, then an int) must match what the remote side reads.
        ParcelHelper.writeStrongInterface(parcel, wrapper);
        ParcelHelper.writeParcelable(parcel, this.adSize);
        parcel.writeString(this.adUnitId);
        ParcelHelper.writeStrongInterface(parcel, this.options);
        parcel.writeInt(254380000);
        // Sends transaction code 1 and waits for the reply parcel.
        Parcel reply = clientApi.transactAndReadReply(parcel, 1);
        IBinder readStrongBinder = reply.readStrongBinder();
        AdManager adManager;
        if (readStrongBinder == null) {
            adManager = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            // A binder from the same process gives its local AdManager directly; otherwise calls
            // go through an AdManagerProxy around the binder, and a null binder gives null.
            adManager = queryLocalInterface instanceof AdManager ? (AdManager) queryLocalInterface : new AdManagerProxy(readStrongBinder);
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return adManager;
    }
}
