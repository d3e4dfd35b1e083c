/*
 * Applies a surface to a player. A null surface clears both the player's surface holder and the
 * owner's stored holder; otherwise both receive one new sized holder wrapping the surface with its
 * width and height.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceConsumer implements Receiver {
    public final SurfaceOwner owner;
    public final Surface surface;
    public final int width;
    public final int height;

    public SurfaceConsumer(
            SurfaceOwner owner,
            Surface surface,
            int width,
            int height) {
        this.owner = owner;
        this.surface = surface;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(Object object) {
        final var player = (ThreadCheckingPlayer) object;

        final var capsule = owner;
        ((ActivityHost) capsule.hostRef.get()).getClass();
        final var surface = this.surface;

        if (surface == null) {
            player.setVideoSurfaceHolderInternal(null);
            capsule.surfaceHolder = null;
            return;
        }

        player.setVideoSurfaceHolderInternal(
                capsule.surfaceHolder = new SizedSurface(surface, width, height)
        );
    }
}
