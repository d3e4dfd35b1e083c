/*
 * getLocaleList reads LocaleList.getDefault outside the lock. Under the lock it either returns the
 * cached list or rebuilds it by wrapping each Locale in order.
 */
package unnamed;

import android.os.LocaleList;

import java.util.ArrayList;

/**
 * Caches the converted default locale list until the system list instance changes.
 */
public final class LocaleHolder {
  public LocaleList localeList;
  public AppLocaleList cached;
  public final SyncLock lock = new SyncLock();

  public final AppLocaleList getLocaleList() {
    LocaleList systemLocales = LocaleList.getDefault();
    AppLocaleList current;
    synchronized (lock) {
      current = cached;
      // The lists are compared by reference, so an equal but newly created system list still
      // triggers a rebuild; under the lock, localeList and cached change together.
      if (current == null ||
              systemLocales != localeList) {
        int size = systemLocales.size();
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
          arrayList.add(new AppLocale(systemLocales.get(i)));
        }
        AppLocaleList converted = new AppLocaleList(arrayList);
        localeList = systemLocales;
        cached = converted;
        return converted;
      }
    }
    // Reached only on a cache hit, and current was read under the lock.
    return current;
  }
}
