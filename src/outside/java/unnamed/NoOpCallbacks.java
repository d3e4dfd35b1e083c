/*
 * WindowListener that ignores events and release, and returns a new NoOpWindow for every
 * createWindow call, whatever size is requested.
 */
package unnamed;

public final class NoOpCallbacks implements WindowListener {
  @Override
  public void onEvent(InputEvent inputEvent) {
  }

  @Override
  public void onRelease() {
  }

  @Override
  public WindowHandle createWindow(int width, int height) {
    return new NoOpWindow();
  }
}
