/*
 * Each run moves the span's GifDrawable to its next frame, then reposts itself after that frame's
 * delay, repeating indefinitely.
 */
package app.ui.gif;

import android.os.Handler;

class FrameTicker implements Runnable {
	final Handler handler;
	final AnimatedImageSpan span;

	FrameTicker(final AnimatedImageSpan span, final Handler handler) {
		this.span = span;
		this.handler = handler;
	}

	@Override
	public void run() {
		((GifDrawable) span.drawable).advanceFrame();
		handler.postDelayed(this, ((GifDrawable) span.drawable).currentDuration());
	}
}
