/*
 * Restart lambda that keeps every argument of an AnimatedContainer.show call and repeats that call
 * when invoked with a composer.
 */
package unnamed;

public final class ScaffoldBlock extends ArityLambda implements Lambda2 {
    public final boolean flag;
    public final Clip clip;
    public final EnterSpec enter;
    public final ExitSpec exit;
    public final String label;
    public final CoroutineScopeHolder scopeHolder;
    public final int changed;
    public final int defaults;

    public ScaffoldBlock(boolean flag, Clip clip, EnterSpec enter, ExitSpec exit, String label, CoroutineScopeHolder scopeHolder, int $changed, int $default) {
        this.flag = flag;
        this.clip = clip;
        this.enter = enter;
        this.exit = exit;
        this.label = label;
        this.scopeHolder = scopeHolder;
        this.changed = $changed;
        this.defaults = $default;
        super(2);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ComposeScope composer = (ComposeScope) arg1;
        ((Number) arg2).intValue();
        // Bit 1 is forced on before BitMask.updateFlags, and the stored defaults mask is passed
        // through unchanged.
        int updatedChanged = BitMask.updateFlags(this.changed | 1);
        int $default = this.defaults;
        // All stored arguments are forwarded in their original order with the current composer.
        AnimatedContainer.show(this.flag, this.clip, this.enter, this.exit, this.label, this.scopeHolder, composer, updatedChanged, $default);
        return UnitValue.INSTANCE;
    }

}
