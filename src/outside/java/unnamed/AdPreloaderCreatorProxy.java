/*
 * Turns a binder into an AdPreloaderCreatorBinder. A null binder gives null, a same-process
 * interface registered under the creator descriptor is returned as is, and any other binder is
 * wrapped in a new AdPreloaderCreatorBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AdPreloaderCreatorProxy extends RemoteCreatorBase {
   @Override
   public final Object createInterface(IBinder binder) {
      if(binder == null) {
         return null;
      }

      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdPreloaderCreator");
      if(localInterface instanceof AdPreloaderCreatorBinder) {
         return (AdPreloaderCreatorBinder)localInterface;
      }

      return new AdPreloaderCreatorBinder(binder);
   }

   public AdPreloaderCreatorProxy(String descriptor) {
      super(descriptor);
   }
}
