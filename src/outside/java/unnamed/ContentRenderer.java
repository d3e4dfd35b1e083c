package unnamed;

import java.util.Set;

public final class ContentRenderer implements fh3 {
    public final Clip clip;
    public final ContentModel model;
    public final ContentStyle style;
    public final boolean showHeader;
    public final Supplier titleProvider;
    public final Supplier subtitleProvider;
    public final Supplier onClick;
    public final Supplier onLongClick;
    public final Transform onSelect;
    public final Transform renderer;
    public final Set selectedItems;
    public final int startIndex;
    public final int endIndex;
    public final Transform provider;
    public final boolean isEnabled;
    public final Supplier onDismiss;

    public ContentRenderer(Clip clip, ContentModel model, ContentStyle style, boolean showHeader, Supplier titleProvider,
            Supplier subtitleProvider, Supplier onClick, Supplier onLongClick, Transform onSelect, Transform renderer,
            Set selectedItems, int startIndex, int endIndex, Transform provider, boolean isEnabled, Supplier onDismiss,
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
        ComposeScope composeScope = (ComposeScope) scope;
        ((Integer) selectionState).intValue();
        int flags = BitMask.updateChangedFlags(513);
        SettingsComposables.showSettingsRoute(clip, model, style, showHeader, titleProvider, subtitleProvider, onClick,
                onLongClick, onSelect, renderer, selectedItems, startIndex, endIndex, provider, isEnabled, onDismiss,
                composeScope, flags);
        return x9a.a;
    }
}
