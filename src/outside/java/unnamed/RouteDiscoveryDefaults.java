package unnamed;

import android.media.RouteDiscoveryPreference;

/**
 * Builds a route discovery preference with an empty feature list when the class is loaded.
 */
public final class RouteDiscoveryDefaults {
  static {
    ProviderField defaultField = ProviderArg.DEFAULT;
    FrozenList emptyList = FrozenList.EMPTY;
    (new RouteDiscoveryPreference.Builder(emptyList, false)).build();
  }
}
