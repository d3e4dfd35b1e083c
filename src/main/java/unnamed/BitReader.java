/*
 * Reads bits from a byte array starting at the least significant bit of each byte. Every read
 * starts at bytePos and bitOffset and then moves them forward through skipBits, which also checks
 * the new position against the array length.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

public final class BitReader {
    /**
     * Index of the byte holding the next unread bit.
     */
    public int bytePos;
    /**
     * Number of bits already consumed in the current byte, kept in 0..7.
     */
    public int bitOffset;
    public final byte[] data;
    public final int length;

    public BitReader(byte[] data) {
        this.data = data;
        this.length = data.length;
    }

    public final boolean readBoolean() {
        int i = this.bytePos;
        byte[] bArr = this.data;
        boolean z = true;
        if (((bArr[i] & 255) >> this.bitOffset & 1) != 1) {
            z = false;
        }
        skipBits(1);
        return z;
    }

    /**
     * Returns the next i bits, with the first bit read as the lowest bit of the result.
     */
    public final int readBits(int i) {
        int i3 = this.bytePos;
        // min is how many bits the current byte can still give. For example, bitOffset 6 and i 4
        // gives min 2: two bits from this byte, then the next byte is shifted left by 2 and ORed
        // in.
        int min = Math.min(i, 8 - this.bitOffset);
        int i5 = i3 + 1;
        int i6 = ((this.data[i3] & 255) >> this.bitOffset) & (255 >> (8 - min));
        while (min < i) {
            i6 |= (this.data[i5] & 255) << min;
            min += 8;
            i5++;
        }
        skipBits(i);
        // Keeps only the low i bits, which drops the extra high bits that whole bytes bring in. In
        // the example above the mask is -1 >>> 28, which is 15.
        int i7 = -1 >>> (32 - i);
        return i6 & i7;
    }

    /**
     * Moves whole bytes first and then carries any bit offset above 7 into the next byte, so
     * bitOffset stays in 0..7.
     */
    public final void skipBits(int i) {
        int i2 = i / 8;
        int i3 = this.bytePos + i2;
        this.bytePos = i3;
        int i4 = this.bitOffset + (i - (i2 * 8));
        this.bitOffset = i4;
        if (i4 > 7) {
            this.bytePos = i3 + 1;
            this.bitOffset = i4 - 8;
        }
        // Ending exactly at the array end is allowed only with bitOffset 0. Any other position at
        // or past length fails the state check.
        boolean inBounds = this.bytePos >= 0
                && (this.bytePos < this.length || (this.bytePos == this.length && this.bitOffset == 0));
        Assertions.checkState(inBounds);
    }
}
