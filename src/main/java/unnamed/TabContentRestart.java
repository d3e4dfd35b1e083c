/*
 * Holds the arguments of one PrimaryHeader.tabContent call so that Compose can run it again when
 * its recompose scope is invalidated. The constructor stores its arguments as given, and invoke
 * passes them back in the same order. invoke's second argument is not read.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/** Recomposes the pager of the main screen with its arguments. */
public final class TabContentRestart implements Function2<Object, Object, Object> {
    public final EntryPoint entryPoint;
    public final boolean selected;
    public final boolean inSelectionMode;
    public final Transform onTabSelected;
    public final Supplier onAction;
    public final CoroutineScopeHolder recorderPage;
    public final CoroutineScopeHolder libraryPage;
    public final CoroutineScopeHolder header;
    public final Clip modifier;
    public final Function3 bannerContent;
    public final Transform onHeaderAction;
    public final boolean collapseWithBanner;
    /**
     * The flag word of the first call; invoke sets its lowest bit before passing it on.
     */
    public final int changed;

    public TabContentRestart(EntryPoint entryPoint, boolean selected, boolean inSelectionMode, Transform onTabSelected, Supplier onAction,
            CoroutineScopeHolder recorderPage, CoroutineScopeHolder libraryPage, CoroutineScopeHolder header, Clip modifier,
            Function3 bannerContent, Transform onHeaderAction, boolean collapseWithBanner, int changed) {
        this.entryPoint = entryPoint;
        this.selected = selected;
        this.inSelectionMode = inSelectionMode;
        this.onTabSelected = onTabSelected;
        this.onAction = onAction;
        this.recorderPage = recorderPage;
        this.libraryPage = libraryPage;
        this.header = header;
        this.modifier = modifier;
        this.bannerContent = bannerContent;
        this.onHeaderAction = onHeaderAction;
        this.collapseWithBanner = collapseWithBanner;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // changed | 1 sets the lowest bit (6 becomes 7) before Compose's updateChangedFlags
        // adjusts the word for the restarted call. Unlike the indicator restart, no defaults mask
        // is passed.
        PrimaryHeader.tabContent(entryPoint, selected, inSelectionMode, onTabSelected, onAction, recorderPage, libraryPage, header, modifier,
                bannerContent, onHeaderAction, collapseWithBanner, (ComposeScope) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
