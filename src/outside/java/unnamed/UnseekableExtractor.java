/*
 * A media reader that yields nothing: seek does nothing, the seek map is unseekable, and read
 * returns -1 straight away.
 */
package unnamed;

public final class UnseekableExtractor implements MediaReader {

    @Override
    public final void seek(long position) {}

    @Override
    public final SeekInfo getSeekMap() {
        return new UnseekableInfo(-9223372036854775807L);
    }

    @Override
    public final long read(InputSource input) {
        return -1L;
    }
}
