/*
 * Stores the arguments of a content-rendering call and replays them into
 * ContentHostComposables.renderContent when invoked with a ComposeScope and an Integer, returning
 * x9a.a.
 */
package unnamed;

public final class ContentHost implements fh3 {
    public final ContentSource content;
    public final boolean enabled;
    public final Clip effects;
    public final gh3 provider;
    public final Supplier renderer;
    public final String scope;
    public final int tag;

    public ContentHost(String tag, boolean bl, ContentSource contentSource, Clip scope, gh3 function3, Supplier supplier2, int n) {
        this.scope = tag;
        this.enabled = bl;
        this.content = contentSource;
        this.effects = scope;
        this.provider = function3;
        this.renderer = supplier2;
        this.tag = n;
    }

    @Override
    public final Object g(Object object, Object object2) {
        ComposeScope scope = (ComposeScope)object;
        ((Integer)object2).intValue();
        object2 = this.renderer;
        // The stored tag gets its lowest bit set before updateChangedFlags, so 6 goes in as 7. The
        // constructor's tag argument is stored in scope, not in tag.
        int n = BitMask.updateChangedFlags(this.tag | 1);
        ContentHostComposables.renderContent(this.scope, this.enabled, this.content, this.effects, this.provider, (Supplier)object2, scope, n);
        return x9a.a;
    }
}
