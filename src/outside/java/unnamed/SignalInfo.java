/*
 * Immutable value holding a name, a code and a numeric address. Equality and hashing use all three
 * fields, and toString builds a Signal{...} text.
 */
package unnamed;

public final class SignalInfo extends SignalBase {
    public final String name;
    public final String code;
    public final long address;

    public SignalInfo(long address, String name, String code) {
        this.name = name;
        this.code = code;
        this.address = address;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SignalBase) {
            SignalInfo other = (SignalInfo) (SignalBase) obj;
            if (this.name.equals(other.name) && this.code.equals(other.code) && this.address == other.address) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The fields are mixed by xor and multiply in turn. The address is folded to an int by
        // xoring its high and low halves, so 0x100000002 contributes 3.
        int hash = ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.code.hashCode()) * 1000003) ^ ((int) ((this.address >>> 32) ^ this.address));
        return hash;
    }

    @Override
    public final String toString() {
        // The builder holds the text up to "address="; the address and the closing brace go to
        // SignalFormat.format separately.
        return SignalFormat.format(this.address, "}", new StringBuilder("Signal{name=").append(this.name).append(", code=").append(this.code).append(", address="));
    }
}
