/*
 * Decodes a GIF stream into an AnimationDrawable of bitmap frames with their delays, and keeps its
 * own frame index for stepping from outside. advanceFrame moves the index and notifies the
 * listener. currentFrame and currentDuration read the frame at that index.
 */
package app.ui.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

public class GifDrawable extends AnimationDrawable {

	private FrameListener listener;

	/**
	 * Kept separate from AnimationDrawable's own playback position; only advanceFrame changes it.
	 */
	private int frameIndex = 0;

	public GifDrawable(InputStream is,FrameListener listener) {
		this.listener =listener;
		GifDecoder gifDecoder = new GifDecoder();
		gifDecoder.read(is);

		for (int i = 0; i < gifDecoder.getFrameCount(); i++) {
			Bitmap bm = gifDecoder.getFrame(i);
			BitmapDrawable drawable = new BitmapDrawable(bm);
			drawable.setBounds(0, 0, bm.getWidth(), bm.getHeight());
			addFrame(drawable, gifDecoder.getDelay(i));
			if (i == 0) {
				// The drawable's overall bounds follow the first frame's size.
				setBounds(0, 0, bm.getWidth(), bm.getHeight());
			}
		}
	}

	public Drawable currentFrame() {
		return getFrame(frameIndex);
	}

	public int currentDuration() {
		return getDuration(frameIndex);
	}

	public void advanceFrame() {
		// Wraps to 0 after the last frame, so with 3 frames index 2 becomes 0.
		frameIndex = (frameIndex + 1) % getNumberOfFrames();
		if(listener!=null){
			listener.onFrameChanged();
		}
	}

	public interface FrameListener {
		public void onFrameChanged();
	}

}
