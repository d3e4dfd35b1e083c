/*
 * Handler whose onEvent ignores both arguments and does nothing.
 */
package unnamed;

public final class NoOpHandler implements da5 {

    @Override
    public final void onEvent(d85 adSession, int cacheEndTimeUs) {
    }
}
