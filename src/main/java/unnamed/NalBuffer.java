/*
 * Appends byte ranges to a growable buffer, but only while enabled is set. length counts the bytes
 * filled so far.
 */
package unnamed;

import java.util.Arrays;

public final class NalBuffer {
    public static final byte[] START_CODE = new byte[]{0, 0, 1};
    public boolean enabled;
    public int length;
    public int offset;
    public byte[] buffer;

    public final void append(byte[] source, int start, int end) {
        if (!this.enabled) {
            return;
        }
        // end now holds the byte count of the half-open range [start, end).
        end -= start;
        if (this.buffer.length < this.length + end) {
            // Grows to twice the needed size, so repeated appends copy the array less often.
            this.buffer = Arrays.copyOf(this.buffer, (this.length + end) * 2);
        }
        System.arraycopy(source, start, this.buffer, this.length, end);
        this.length += end;
    }
}
