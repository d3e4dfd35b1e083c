/*
 * Binder stub for the IAdLoadCallback descriptor that turns transactions into calls on the held
 * adapter. Codes 1 and 2 are handled, and any other code returns false.
 */
package unnamed;

import android.os.Parcel;

public final class AdLoadCallbackStub extends BinderStub {
   public final com.google.ads.mediation.a adapter;
   public final LoadedAd loadedAd;

   public AdLoadCallbackStub(com.google.ads.mediation.a adapter, LoadedAd loadedAd) {
      super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
      this.adapter = adapter;
      this.loadedAd = loadedAd;
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
      com.google.ads.mediation.a adapter = this.adapter;
      if (code != 1) {
         if (code != 2) {
            return false;
         }

         // The error parcel is read before the adapter null check, so it is consumed even when
         // nothing is notified.
         AdErrorParcel error = (AdErrorParcel) ParcelUtils.readTyped(data, AdErrorParcel.CREATOR);
         ParcelUtils.enforceNoDataAvail(data);
         if (adapter != null) {
            LoadError loadError = error.toLoadError();
            ((LoadListener) adapter.b).onFailed(loadError);
         }
      } else if (adapter != null) {
         LoadedAd loadedAd = this.loadedAd;
         if (loadedAd != null) {
            adapter.a(loadedAd);
         }
      }

      // Both handled codes reply with no exception, even if nothing was called.
      reply.writeNoException();
      return true;
   }
}
