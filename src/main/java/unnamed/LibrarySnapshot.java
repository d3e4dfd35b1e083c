/*
 * Immutable value object grouping a library's storage locations, per-location read access, rescan
 * results and the IDs of unavailable recordings. Equality and hashing cover all four parts, so two
 * snapshots built from equal collections compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public final class LibrarySnapshot {
  public final ArrayList locations;
  public final LinkedHashMap locationReadAccess;
  public final LinkedHashMap rescanResults;
  public final Set unavailableRecordingIds;

  /**
   * The parameter order (unavailable IDs before rescan results) differs from the field declaration
   * order. Callers must follow this constructor order.
   */
  public LibrarySnapshot(ArrayList locations, LinkedHashMap locationReadAccess, Set unavailableRecordingIds, LinkedHashMap rescanResults) {
    this.locations = locations;
    this.locationReadAccess = locationReadAccess;
    this.unavailableRecordingIds = unavailableRecordingIds;
    this.rescanResults = rescanResults;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other instanceof LibrarySnapshot) {
      LibrarySnapshot librarySnapshot = (LibrarySnapshot) other;
      // Each field's own equals is called, so every field must be non-null. Map and set equality
      // ignore insertion order.
      if (this.locations.equals(librarySnapshot.locations) && this.locationReadAccess.equals(librarySnapshot.locationReadAccess) && this.unavailableRecordingIds.equals(librarySnapshot.unavailableRecordingIds) && this.rescanResults.equals(librarySnapshot.rescanResults)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int v;
    // Folds the hashes with multiplier 31 in the order locations, read access, unavailable IDs,
    // rescan results, giving ((l*31 + a)*31 + u)*31 + r.
    v = (this.unavailableRecordingIds.hashCode() + (this.locationReadAccess.hashCode() + this.locations.hashCode() * 31) * 31) * 31 + rescanResults.hashCode();
    return v;
  }

  @Override
  public final String toString() {
    StringBuilder sb;
    sb = new StringBuilder("LibrarySnapshot(locations=");
    sb.append(this.locations);
    sb.append(", locationReadAccess=");
    sb.append(this.locationReadAccess);
    sb.append(", unavailableRecordingIds=");
    sb.append(this.unavailableRecordingIds);
    sb.append(", rescanResults=");
    sb.append(this.rescanResults);
    sb.append(")");
    return sb.toString();
  }
}
