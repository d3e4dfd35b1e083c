/*
 * Immutable key/value string pair compared by value: two attributes are equal when both strings
 * match, and hashCode mixes both strings with the constant 1000003.
 */
package unnamed;

public final class CustomAttribute extends AttributeBase {

  /** The attribute key. */
  public final String key;

  /** The attribute value. */
  public final String value;

  public CustomAttribute(String key, String value) {
    super();
    this.key = key;
    this.value = value;
  }

    @Override
    public final boolean equals(Object other) {
          if (other == this) {
             return true;
          } else {
             if (other instanceof CustomAttribute) {
                CustomAttribute attribute = (CustomAttribute) other;
                // Both fields are dereferenced, so a null key or value throws NullPointerException
                // here and in hashCode.
                if (this.key.equals(attribute.key) && this.value.equals(attribute.value)) {
                   return true;
                }
             }

             return false;
       }
    }

    @Override
    public final int hashCode() {
    int hash = this.key.hashCode();
    // XOR and then multiply by 1000003 spread the key hash before the value hash is XORed in; the
    // int multiplication wraps on overflow.
    hash = (hash ^ 1000003) * 1000003;
    return hash ^ this.value.hashCode();
 }

    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("CustomAttribute{key=");
    builder.append(this.key);
    builder.append(", value=");
    return ToStringFinisher.build(builder, this.value, "}");
 }
}
