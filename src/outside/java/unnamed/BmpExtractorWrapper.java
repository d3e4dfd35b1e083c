/*
 * Extractor that forwards sniff, seek, read and init to a single-image extractor configured for
 * image/bmp.
 */
package unnamed;

public final class BmpExtractorWrapper implements Extractor {
    /**
     * Each wrapper owns one inner extractor, so its state carries over between init, read and
     * seek.
     */
    public final SingleImageExtractor bmpExtractor = new SingleImageExtractor(16973, 2, "image/bmp");

    @Override
    public final boolean sniff(ExtractorInput input) {
        return bmpExtractor.sniff(input);
    }

    @Override
    public final void seek(long position, long timeUs) {
        bmpExtractor.seek(position, timeUs);
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPoint) {
        return bmpExtractor.read(input, seekPoint);
    }

    @Override
    public final void init(ExtractorOutput output) {
        bmpExtractor.init(output);
    }

    /**
     * release has no body, so the inner extractor is not released here.
     */
    @Override
    public final void release() {
    }
}
