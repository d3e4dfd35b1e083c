/*
 * Lambda that, when invoked, writes the stored block into the target's content slot, replacing any
 * earlier value, and returns the unit value.
 */
package unnamed;

public final class TargetSetter implements Lambda0 {
    public final SlotHolder $target;
    public final Lambda2 $block;

    public TargetSetter(SlotHolder $target, Lambda2 block) {
        this.$target = $target;
        this.$block = block;
    }

    @Override
    public final Object invoke() {
        this.$target.content = this.$block;
        return UnitValue.INSTANCE;
    }

}
