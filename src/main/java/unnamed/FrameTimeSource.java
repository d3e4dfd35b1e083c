/*
 * Single-method interface: readFrame takes a rectangle, a frame time and an int option and returns
 * an int.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;

public interface FrameTimeSource {
    int readFrame(IntRect source, long frameTime, int option);
}
