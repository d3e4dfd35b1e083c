/*
 * Holds the sixteen arguments of a settings-route call and, when invoked with a Composer and an
 * Integer, passes them in declaration order to SettingsComposables.showSettingsRoute and returns
 * Unit. The Integer is only unboxed, and its value does not reach the call.
 */
package unnamed;

import java.util.Set;

public final class ContentRenderer implements fh3 {
    public final Clip clip;
    public final NavController model;
    public final PurchaseInfo style;
    public final boolean showHeader;
    public final ContentCallback titleProvider;
    public final ContentCallback subtitleProvider;
    public final ContentCallback onClick;
    public final ContentCallback onLongClick;
    public final ActionCallback onSelect;
    public final ActionCallback renderer;
    public final Set selectedItems;
    public final int startIndex;
    public final int endIndex;
    public final ActionCallback provider;
    public final boolean isEnabled;
    public final ContentCallback onDismiss;

    public ContentRenderer(Clip clip, NavController model, PurchaseInfo style, boolean showHeader, ContentCallback titleProvider,
            ContentCallback subtitleProvider, ContentCallback onClick, ContentCallback onLongClick, ActionCallback onSelect, ActionCallback renderer,
            Set selectedItems, int startIndex, int endIndex, ActionCallback provider, boolean isEnabled, ContentCallback onDismiss,
            int changedFlags) {
        this.clip = clip;
        this.model = model;
        this.style = style;
        this.showHeader = showHeader;
        this.titleProvider = titleProvider;
        this.subtitleProvider = subtitleProvider;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onSelect = onSelect;
        this.renderer = renderer;
        this.selectedItems = selectedItems;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.provider = provider;
        this.isEnabled = isEnabled;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object g(Object scope, Object selectionState) {
        Composer composeScope = (Composer) scope;
        ((Integer) selectionState).intValue();
        // The flags come from the fixed value 513 rather than from any stored field, so every
        // replay passes identical flags.
        int flags = BitMask.updateChangedFlags(513);
        // The Composer and the flags follow the sixteen stored values. The order must match the
        // parameter list of showSettingsRoute: four ContentCallback values sit in a row, as do two
        // ActionCallback values, so swapping two of them would still compile.
        SettingsComposables.showSettingsRoute(clip, model, style, showHeader, titleProvider, subtitleProvider, onClick,
                onLongClick, onSelect, renderer, selectedItems, startIndex, endIndex, provider, isEnabled, onDismiss,
                composeScope, flags);
        return kotlin.Unit.INSTANCE;
    }
}
