/*
 * Composes the main screen's pager body when invoked as a three-argument composable lambda. The
 * box and changed arguments are not read, and the second argument is cast to ComposeScope. The
 * tab-selection and action callbacks are wrapped so that they read their MutableValue at call
 * time, and the wrapped callbacks go to MainScreenUiKt.TabContentBody with the other fields.
 */
package unnamed;

/** The box of the main screen's pager: the header with its tabs over the pages (see MainScreenUi.TabContentBody). */
public final class TabContentBodyLambda implements Function3 {
    public final Function3 bannerContent;
    public final PagerModel pager;
    public final boolean swipeEnabled;
    public final boolean inSelectionMode;
    public final EntryPoint entryPoint;
    public final boolean selected;
    public final CoroutineScopeHolder header;
    public final boolean collapseWithBanner;
    public final ScopeHandle coroutineScope;
    public final MutableValue selectionActive;
    public final MutableValue onTabSelected;
    public final MutableValue onAction;
    public final Transform onHeaderAction;
    public final CoroutineScopeHolder recorderPage;
    public final CoroutineScopeHolder libraryPage;
    public final MutableValue bannerCollapsed;
    public final MutableValue bannerBounds;

    public TabContentBodyLambda(Function3 bannerContent, PagerModel pager, boolean swipeEnabled, boolean inSelectionMode, EntryPoint entryPoint,
            boolean selected, CoroutineScopeHolder header, boolean collapseWithBanner, ScopeHandle coroutineScope, MutableValue selectionActive,
            MutableValue onTabSelected, MutableValue onAction, Transform onHeaderAction, CoroutineScopeHolder recorderPage,
            CoroutineScopeHolder libraryPage, MutableValue bannerCollapsed, MutableValue bannerBounds) {
        this.bannerContent = bannerContent;
        this.pager = pager;
        this.swipeEnabled = swipeEnabled;
        this.inSelectionMode = inSelectionMode;
        this.entryPoint = entryPoint;
        this.selected = selected;
        this.header = header;
        this.collapseWithBanner = collapseWithBanner;
        this.coroutineScope = coroutineScope;
        this.selectionActive = selectionActive;
        this.onTabSelected = onTabSelected;
        this.onAction = onAction;
        this.onHeaderAction = onHeaderAction;
        this.recorderPage = recorderPage;
        this.libraryPage = libraryPage;
        this.bannerCollapsed = bannerCollapsed;
        this.bannerBounds = bannerBounds;
    }

    @Override
    public Object invoke(Object box, Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        // Looks up onTabSelected's current value on every call, so a callback replaced in the
        // MutableValue after this lambda was built is still the one that runs.
        Transform select = page -> ((Transform) onTabSelected.getValue()).invoke(page);
        // Same lookup for onAction: the Supplier is fetched from the MutableValue each time the
        // action fires, not when the body composes.
        Supplier action = new Supplier() {
            @Override
            public Object invoke() {
                return ((Supplier) onAction.getValue()).invoke();
            }
        };
        // Both trailing flag arguments are 0, and scope.real hands over the underlying composer.
        MainScreenUiKt.TabContentBody(pager, swipeEnabled, selected, inSelectionMode, header, select, action, onHeaderAction, recorderPage,
                libraryPage, bannerContent, scope.real, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
