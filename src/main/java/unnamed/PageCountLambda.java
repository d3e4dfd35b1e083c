package unnamed;

/** The main screen's pager has a page for each entry point: the recorder and the library. */
public final class PageCountLambda implements Supplier {
    @Override
    public Object invoke() {
        return EntryPoint.values().length;
    }
}
