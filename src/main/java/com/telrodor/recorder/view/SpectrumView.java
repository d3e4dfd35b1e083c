/*
 * Draws a level meter as a grid of dots: one column per value in levels, seven dots tall, lit from
 * the bottom in proportion to the value. When showSkipLevel is on, it also draws two arrow markers
 * at the height given by skipLevel and lets the user drag them. Each touch recomputes skipLevel
 * through updateSkipLevel and redraws, and the callback hears the value only on release. onDraw
 * reads levels, skipLevel and markerPaint's alpha, which touch handling changes between frames.
 */
package com.telrodor.recorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.SkipLevelCallback;

public class SpectrumView extends View {
	public float[] levels;
	public boolean showSkipLevel = false;
	public float skipLevel = 0.35F;
	public SkipLevelCallback callback;
	/**
	 * Flag 1 is Paint.ANTI_ALIAS_FLAG, so the paints draw smooth edges.
	 */
	public final Paint darkPaint = new Paint(1);
	public final Paint lightPaint;
	public final Paint markerPaint;
	public final Path markerPath;

	public SpectrumView(Context context, AttributeSet attrs) {
		super(context, attrs);
		darkPaint.setColor(Color.rgb(49, 49, 49));
		darkPaint.setStyle(Paint.Style.FILL);

		lightPaint = new Paint(1);
		lightPaint.setColor(Color.rgb(189, 189, 189));
		lightPaint.setStyle(Paint.Style.FILL);

		markerPaint = new Paint(1);
		markerPaint.setColor(Color.argb(130, 189, 189, 189));
		markerPaint.setStyle(Paint.Style.FILL);
		markerPath = new Path();
	}

	public void setCallback(SkipLevelCallback callback) {
		this.callback = callback;
	}

	public void setShowSkipLevel(boolean showSkipLevel) {
		this.showSkipLevel = showSkipLevel;
		this.invalidate();
	}

	// maps a touch y position to a level in [0, 1], leaving 16px padding at top and bottom
	public final void updateSkipLevel(float y) {
		// Example: height 232 and y 116 give (232 - 116 - 16) / 200 = 0.5; touches outside the
		// padded band clamp to 0 or 1.
		skipLevel = (getHeight() - y - 16F) / (getHeight() - 32);
		if (skipLevel < 0F) skipLevel = 0F;
		if (skipLevel > 1F) skipLevel = 1F;
	}

	public void setSkipLevel(float skipLevel) {
		this.skipLevel = skipLevel;
		if (showSkipLevel) this.invalidate();
	}

	public float getSkipLevel() {
		return skipLevel;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		if (this.levels != null && this.levels.length > 0) {
			// A row is a seventh of the height, a column 1.8 rows wide and a dot radius 0.3 rows;
			// at height 140 that gives rows of 20, columns of 36 and radius 6, with the block
			// centred horizontally.
			float levelWidth = 1F * getHeight();
			final int countLevelsHeight = 7; // quantity values for height
			levelWidth /= (float) countLevelsHeight;
			float levelHeight = levelWidth;
			float circleRadius = ((levelWidth * 0.6F) / 2);
			levelWidth *= 1.8F;
			float leftSpace = (this.getWidth() - (this.levels.length * levelWidth)) / 2;
			float nextCircleX = leftSpace + levelWidth / 2;

			for (float v : levels) { // draw one column
				short level = (short) (v * countLevelsHeight + 0.5F); // round to short
				float nextCircleY = levelHeight / 2;
				for (int j = 1; j <= countLevelsHeight; j++) { // draw one circle
					// A dot is lit when j exceeds 7 minus the rounded level, so the bottom level
					// dots light up: v 0.5 rounds to 4 and lights dots 4 to 7, counted from the
					// top.
					canvas.drawCircle(nextCircleX, nextCircleY, circleRadius, ((countLevelsHeight - level) - j) < 0 ? lightPaint : darkPaint);
					nextCircleY += levelHeight;
				}
				nextCircleX += levelWidth;
			}
			if (showSkipLevel) {
				// Inverse of updateSkipLevel, so the markers sit where the finger was: level 0.5
				// at height 232 gives y 116.
				float skipLevelY = (1F - skipLevel) * (getHeight() - 32) + 16;
				float x1 = leftSpace;
				float x2 = getWidth() - leftSpace;
				float skipedArrowSize = 2 * circleRadius;
				markerPath.reset();
				markerPath.moveTo(x1, skipLevelY);
				// Each triangle has its tip on the edge of the dot block and its base one dot
				// diameter outward, so the two arrows point at each other.
				markerPath.lineTo(x1 - skipedArrowSize, skipLevelY - skipedArrowSize / 2);
				markerPath.lineTo(x1 - skipedArrowSize, skipLevelY + skipedArrowSize / 2);
				markerPath.close();

				markerPath.moveTo(x2, skipLevelY);
				markerPath.lineTo(x2 + skipedArrowSize, skipLevelY - skipedArrowSize / 2);
				markerPath.lineTo(x2 + skipedArrowSize, skipLevelY + skipedArrowSize / 2);
				markerPath.close();

				canvas.drawPath(markerPath, markerPaint);

			}
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (showSkipLevel) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					// Alpha rises while dragging and drops back to the resting 130 on release.
					markerPaint.setAlpha(240);
					updateSkipLevel(event.getY());
					invalidate();
				}
				break;
				case MotionEvent.ACTION_MOVE: {
					updateSkipLevel(event.getY());
					invalidate();
				}
				break;
				case MotionEvent.ACTION_UP: {
					markerPaint.setAlpha(130);
					updateSkipLevel(event.getY());
					invalidate();
					if (null != callback) callback.onSkipLevelChanged(skipLevel);
				}
			}
			// Touches are consumed whether or not the marker is shown.
			return true;
		} else return true;
	}
}
