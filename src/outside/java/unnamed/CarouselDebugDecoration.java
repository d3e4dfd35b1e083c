/*
 * Draws a line over a RecyclerView for each keyline entry it holds. The stroke width comes from a
 * dimension resource and is read again on each draw. The colour is blended from two colour ints.
 * The line runs vertically or horizontally depending on what the CarouselLayoutManager reports,
 * with its ends taken from that manager's q object.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.telrodor.recorder.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends ItemDecorationBase {
    public final Paint paint = new Paint();
    public final List keylines = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(-65281);
    }

    @Override
    public final void drawOver(Canvas canvas, RecyclerView parent) {
        // This replaces the 5.0f stroke width set in the constructor on every draw.
        float debugKeylineWidth = parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        this.paint.setStrokeWidth(debugKeylineWidth);
        for (KeylineEntry keyline : (List<KeylineEntry>) this.keylines) {
            keyline.getClass();
            int colorDebug = -65281;
            int colorUndebug = -16776961;
            ThreadLocal threadLocal = ColorMath.threadBuffer;
            // Each channel is a linear blend with fraction 0.0, so it equals the first colour's
            // channel; for example alpha = alpha(-65281) * 1.0 + alpha(-16776961) * 0.0. The final
            // colour therefore equals colorDebug.
            float a = (Color.alpha(colorDebug) * (1.0f - 0.0f)) + (Color.alpha(colorUndebug) * 0.0f);
            float r = (Color.red(colorDebug) * (1.0f - 0.0f)) + (Color.red(colorUndebug) * 0.0f);
            float g = (Color.green(colorDebug) * (1.0f - 0.0f)) + (Color.green(colorUndebug) * 0.0f);
            float b = (Color.blue(colorDebug) * (1.0f - 0.0f)) + (Color.blue(colorUndebug) * 0.0f);
            // Float channels are truncated to ints by the casts before they are packed back into a
            // colour.
            int newColor = Color.argb((int) a, (int) r, (int) g, (int) b);
            this.paint.setColor(newColor);
            // The layout manager is cast each time, which throws ClassCastException if the
            // RecyclerView uses a different manager. When E0() returns true, the line runs along x
            // = 0 from q.e() to q.a(); otherwise it runs along y = 0 from q.b() to q.c().
            if (((CarouselLayoutManager) parent.getLayoutManager()).E0()) {
                float start = ((CarouselLayoutManager) parent.getLayoutManager()).q.e();
                float end = ((CarouselLayoutManager) parent.getLayoutManager()).q.a();
                canvas.drawLine(0.0f, start, 0.0f, end, this.paint);
            } else {
                float left = ((CarouselLayoutManager) parent.getLayoutManager()).q.b();
                float right = ((CarouselLayoutManager) parent.getLayoutManager()).q.c();
                canvas.drawLine(left, 0.0f, right, 0.0f, this.paint);
            }
        }
    }
}
