/*
 * Captured composable call: it stores all render arguments and, when invoked with a composer,
 * replays ComposeContent.render with them. This lets the same content be re-run later.
 */
package unnamed;

public final class ComposeLambdaInvoker implements fh3 {
  public final Clip owner;
  public final boolean expanded;
  public final boolean enabled;
  public final PlayerState state;
  public final PlaybackSettings settings;
  public final ScopeState scope;
  public final int flags;

  public ComposeLambdaInvoker(Clip owner, boolean expanded, boolean enabled, PlayerState state, PlaybackSettings settings, ScopeState scope, int i) {
    this.owner = owner;
    this.expanded = expanded;
    this.enabled = enabled;
    this.state = state;
    this.settings = settings;
    this.scope = scope;
    this.flags = i;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    ComposeScope composer = (ComposeScope) composerArg;
    ((Integer) changedArg).intValue();
    int updated = BitMask.updateChangedFlags(this.flags | 1);
    ComposeContent.render(this.owner, this.expanded, this.enabled, this.state, this.settings, this.scope, composer, updated);
    // Returns the x9a singleton rather than any value from render.
    return x9a.INSTANCE;
  }
}
