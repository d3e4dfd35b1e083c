/*
 * Event callback that reports a fixed player entry and reason to each PlayerListener it is applied
 * to.
 */
package unnamed;

public final class ItemSetter
implements EventConsumer {
    public final MediaEntry player;
    public final Integer reason;

    public ItemSetter(MediaEntry player, Integer reason) {
        this.player = player;
        this.reason = reason;
    }

    /**
     * onItemChanged takes the reason first, then the player.
     */
    @Override
    public final void accept(Object object) {
        ((PlayerListener)object).onItemChanged(this.reason, this.player);
    }
}
