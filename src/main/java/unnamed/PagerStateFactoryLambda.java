package unnamed;

/** Makes the main screen's pager, on the given page. */
public final class PagerStateFactoryLambda implements Supplier {
    public final int pageIndex;
    public final Supplier pageCount;

    public PagerStateFactoryLambda(int pageIndex, Supplier pageCount) {
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
    }

    @Override
    public Object invoke() {
        return new PagerModel(pageIndex, pageCount);
    }
}
