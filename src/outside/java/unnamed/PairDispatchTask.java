/*
 * Runnable that unpacks a Pair of Integer code and DispatchPayload and passes both to the owner
 * host's renderer.
 */
package unnamed;

import android.util.Pair;

public final class PairDispatchTask implements Runnable {
  public final PairHolder owner;
  public final Pair pair;

  public PairDispatchTask(PairHolder owner, Pair pair) {
    this.owner = owner;
    this.pair = pair;
  }

  @Override
  public final void run() {
    this.owner.host.renderer.handle(((Integer) this.pair.first).intValue(), (DispatchPayload) this.pair.second);
  }
}
