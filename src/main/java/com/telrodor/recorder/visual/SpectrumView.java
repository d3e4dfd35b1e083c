/*
 * Draws a row of level bars, one per entry of the levels array, each split into ten segments that
 * light from the bottom up, and optionally a horizontal threshold line the user drags by touch.
 * setLevels stores the array and redraws. Touch events turn the finger's y into skipLevel in the
 * range 0 to 1, pass it to the attached SkipLevelListener if one is set, and redraw the line at
 * the matching height.
 */
package com.telrodor.recorder.visual;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telrodor.recorder.audio.SkipLevelListener;

public class SpectrumView extends View {
	
	public SpectrumView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}
	
	private void initPaints(){
		gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The gradient runs from transparent to opaque gray over the top 70 dp and is clamped
		// below that; it paints the unlit segments.
		gradientPaint.setShader(new LinearGradient(0, 0, 0, 70*getResources().getDisplayMetrics().density,
				Color.argb(0, 40, 40, 40), Color.argb(255, 40, 40, 40),
				Shader.TileMode.CLAMP));
		levelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		levelPaint.setColor(Color.rgb(138, 195, 59));
		levelPaint.setStyle(Paint.Style.FILL);
		levelPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.SOLID));
		peakPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		peakPaint.setColor(Color.rgb(196, 190, 15));
		peakPaint.setStyle(Paint.Style.FILL);
		peakPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.SOLID));
		skipLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		skipLinePaint.setColor(Color.argb(130, 240, 15, 15));
		skipLinePaint.setStyle(Paint.Style.FILL);
	}
	
	public void setLevels(float[] levels){
		this.levels = levels;
		invalidate();
	}
	
	private void updateSkipLevel(float y){
		// Maps y to a fraction measured from the bottom, with 5 px margins at each edge: for
		// height 110 and y 55, (55-5)/100 gives 0.5, and out-of-range results are clamped.
		skipLevel = ((getHeight()-y)-5)/(getHeight()-10);
		if (skipLevel < 0){
			skipLevel = 0;
		}
		if (skipLevel > 1){
			skipLevel = 1;
		}
		if (recorder != null){
			recorder.setSkipLevel(skipLevel);
		}
	}
	
	public float getSkipLevel(){
		return skipLevel;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (levels != null){
			if (levels.length <= 0)
				return;
			
			// each bar is drawn as 10 stacked segments
			float barWidth = ((getWidth()*1f)-7.5f)/levels.length-7.5f;
			float segHeight = ((getHeight()*1f)-3.5f)/10-3.5f;
			float x = 7.5f, y;
			short until;
			for (float l : levels){
				y = 3.5f;
				// Segment index i counts from the top, so the segment at i = 10-until gets
				// peakPaint, those below it levelPaint and those above it gradientPaint; l = 0.35
				// gives until 3, so segment 7 is the peak and 8 and 9 are lit.
				until = (short) (l*10);
				for (int i = 0; i < 10; i++){
					canvas.drawRect(x, y, x+barWidth, y+segHeight, (10-until-i)<0?levelPaint:(10-until-i)==0 ? peakPaint : gradientPaint);
					y += segHeight+3.5f;
				}
				x += barWidth+7.5f;
			}
			if (showSkipLevel){
				// Y = (H-10)*(1-LV) + 5
				y = (getHeight()-10)*(1-skipLevel)+5;
				canvas.drawRect(0, y-2, getWidth(), y+2, skipLinePaint);
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While the line is hidden, touches are still consumed but change nothing.
		if (!showSkipLevel)
			return true;
		
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			// The line is drawn more opaque while the finger is down and goes back to its normal
			// alpha on release.
			skipLinePaint.setAlpha(240);
			updateSkipLevel(event.getY());
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			skipLinePaint.setAlpha(130);
			updateSkipLevel(event.getY());
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			updateSkipLevel(event.getY());
			invalidate();
			break;
		}
		return true;
	}
	
	public void setRecorder(SkipLevelListener recorder) {
		this.recorder = recorder;
	}
	
	public void setShowSkipLevel(boolean showSkipLevel) {
		this.showSkipLevel = showSkipLevel;
		invalidate();
	}
	
	private float[] levels;
	private final short barCount = 5;
	private Paint levelPaint, gradientPaint, peakPaint, skipLinePaint;
	
	private boolean showSkipLevel = false;
	/**
	 * The line starts halfway up the view.
	 */
	private float skipLevel = 0.5f;
	private SkipLevelListener recorder;
}
