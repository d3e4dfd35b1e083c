/*
 * Captures the arguments of one settings-item call and, when invoked with a Composer and an
 * Integer, replays them into SettingsComposables.showSettingsItem and returns Unit, so the item
 * can be drawn again from the stored values.
 */
package unnamed;

public final class ClickableContentHost implements fh3 {
    public final boolean cache;
    public final Clip dataSource;
    public final int isEnabled;
    public final String onClick;
    public final ActionCallback onLongClick;
    public final String provider;
    public final int renderer;
    public final ActionCallback selectedItems;
    public final String subtitleProvider;
    public final InputOptions titleProvider;

    public ClickableContentHost(Clip clip, String str, String str2, String str3, boolean z, InputOptions itemIcon, ActionCallback transform, ActionCallback transform2, int i, int i2) {
        this.dataSource = clip;
        this.onClick = str;
        this.subtitleProvider = str2;
        this.provider = str3;
        this.cache = z;
        this.titleProvider = itemIcon;
        this.selectedItems = transform;
        this.onLongClick = transform2;
        this.renderer = i;
        this.isEnabled = i2;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // Both arguments are cast unchecked, so anything other than a Composer and a non-null
        // Integer fails here, and the Integer's value is never used.
        Composer composeScope = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored renderer value gets its lowest bit set first, so 4 goes in as 5 and 5 stays
        // 5.
        int updateChangedFlags = BitMask.updateChangedFlags(this.renderer | 1);
        SettingsComposables.showSettingsItem(this.dataSource, this.onClick, this.subtitleProvider, this.provider, this.cache, this.titleProvider, this.selectedItems, this.onLongClick, composeScope, updateChangedFlags, this.isEnabled);
        return kotlin.Unit.INSTANCE;
    }
}
