/*
 * Wraps one int autofill type as a value object: equality, hash and text all come from that single
 * field.
 */
package unnamed;

public final class AndroidContentDataType {
  public final int androidAutofillType;

  public AndroidContentDataType(int i) {
    this.androidAutofillType = i;
  }

  @Override
  public final boolean equals(Object obj) {
    boolean z = true;
    if (!(obj instanceof AndroidContentDataType) || this.androidAutofillType != ((AndroidContentDataType) obj).androidAutofillType) {
      z = false;
    }
    return z;
  }

  @Override
  public final int hashCode() {
    // The int itself serves as the hash, which stays consistent with equals because equal objects
    // share the same int.
    return this.androidAutofillType;
  }

  @Override
  public final String toString() {
    int i = this.androidAutofillType;
    return StringUtils2.format(i, "AndroidContentDataType(androidAutofillType=", ")");
  }
}
