/*
 * Shows a GifDrawable inline in text and keeps it animating. The constructor posts a FrameTicker
 * that steps the drawable's frame index on a timer. getDrawable returns the current frame, so
 * every size and draw call uses whichever frame is current at that moment.
 */
package app.ui.gif;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.style.DynamicDrawableSpan;

public class AnimatedImageSpan extends DynamicDrawableSpan {
	Drawable drawable;

	public AnimatedImageSpan(Drawable d) {
		super();
		this.drawable = d;

		// A Handler built here binds to the constructing thread's Looper, so the span must be
		// created on a thread that has one.
		final Handler handler = new Handler();
		handler.post(new FrameTicker(AnimatedImageSpan.this, handler));
	}

	@Override
	public Drawable getDrawable() {
		// The drawable passed in must be a GifDrawable, or this cast throws.
		return ((GifDrawable) drawable).currentFrame();
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		// A frame with bounds 0,0,40,30 gives width 40 and ascent -30, so the image sits wholly
		// above the baseline.
		Rect rect = getDrawable().getBounds();
		if (fm != null) {
			fm.ascent = -rect.bottom;
			fm.descent = 0;

			fm.top = fm.ascent;
			fm.bottom = 0;
		}
		return rect.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
			Paint paint) {
		Drawable b = getDrawable();
		canvas.save();
		// 计算y方向的位移
		int offset = bottom - b.getBounds().bottom;
		if (mVerticalAlignment == ALIGN_BASELINE) {
			offset -= paint.getFontMetricsInt().descent;
		}
		// 绘制图片位移一段距离
		canvas.translate(x, offset);
		b.draw(canvas);
		canvas.restore();
	}

}
