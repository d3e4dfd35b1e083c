package unnamed;

/** The banner stacked over the header row, at its size (as beside it, see InlineBannerLambda). */
public final class StackedBannerLambda extends InlineBannerLambda {
    public StackedBannerLambda(BannerSize size, Function3 content) {
        super(size, content);
    }
}
