/*
 * Immutable stack-frame value with program counter, symbol, optional file, offset and importance.
 * It supports field-by-field equality, a matching hash and a debug string.
 */
package unnamed;

public final class StackFrame extends StackFrameBase {
    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public StackFrame(long pc, String symbol, String file, long offset, int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StackFrameBase) {
            // symbol must be non-null, or equals throws. file may be null, and two null files
            // count as equal.
            StackFrame that = (StackFrame) ((StackFrameBase) o);
            if (this.pc == that.pc
                    && this.symbol.equals(that.symbol)) {
                String otherFile = that.file;
                String file = this.file;
                if (file == null ? otherFile == null : file.equals(otherFile)) {
                    if (this.offset == that.offset && this.importance == that.importance) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long pc = this.pc;
        // Each long is folded to an int as v ^ (v >>> 32), the same folding Long.hashCode uses, so
        // pc = 1L folds to 1. The fields are then mixed with XOR and a multiply by 1000003.
        int hash = (((((int) (pc ^ (pc >>> 32))) ^ 1000003) * 1000003) ^ this.symbol.hashCode()) * 1000003;

        String file = this.file;
        int hash2 = (hash ^ (file == null ? 0 : file.hashCode())) * 1000003;

        long offset = this.offset;
        // The offset is folded the same way, and importance is XORed last without a multiply.
        return this.importance ^ ((hash2 ^ ((int) (offset ^ (offset >>> 32)))) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Frame{pc=");
        sb.append(this.pc);
        sb.append(", symbol=");
        sb.append(this.symbol);
        sb.append(", file=");
        sb.append(this.file);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", importance=");
        // ImportanceFormatter.format receives the builder, the importance and the closing "}" and
        // returns the finished string.
        return ImportanceFormatter.format(sb, this.importance, "}");
    }
}
