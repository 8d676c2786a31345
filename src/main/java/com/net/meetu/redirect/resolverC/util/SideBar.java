/*
 * Draws a vertical index strip of letters and reports which one the finger is over.
 * dispatchTouchEvent maps the touch height to a slot in the shared letters array, stores it in
 * selectedIndex and redraws, and onDraw reads selectedIndex to highlight that slot. An optional
 * hint TextView shows the current letter while touching and is hidden on release.
 */
package com.net.meetu.redirect.resolverC.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SideBar extends View {

    /**
     * Twenty-six letters plus "#". Both the touch mapping and the drawing divide the view height
     * by this length.
     */
    public static String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z", "#" };

    /**
     * A value of -1 means no letter is highlighted, and lifting the finger sets it back to -1.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    private TextView hintView;
    private OnTouchingLetterChangedListener listener;

    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context) {
        super(context);
    }

    public void setTextView(TextView hintView) {
        this.hintView = hintView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelectedIndex = selectedIndex;
        final OnTouchingLetterChangedListener listener = this.listener;
        // Map the touch position to a letter slot along the bar's height
        final int index = (int) (y / getHeight() * letters.length);

        // On a 540px-tall bar, y=100 maps to 100/540*27 = 5, the "F" slot. ACTION_UP clears the
        // selection, and all other actions take the default branch.
        switch (action) {
        case MotionEvent.ACTION_UP:
            setBackgroundDrawable(new ColorDrawable(0x00000000));
            selectedIndex = -1;
            invalidate();
            if (hintView != null) {
                hintView.setVisibility(View.INVISIBLE);
            }
            break;

        default:
            // Fires only when the slot changes, so moving within one letter does not call the
            // listener again. Slots outside the array, from touches past the ends, are ignored and
            // keep the last selection.
            if (oldSelectedIndex != index) {
                if (index >= 0 && index < letters.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[index]);
                    }
                    if (hintView != null) {
                        hintView.setText(letters[index]);
                        hintView.setVisibility(View.VISIBLE);
                    }
                    selectedIndex = index;
                    invalidate();
                }
            }
            break;
        }
        // Consumes every event so the strip keeps receiving moves after the first press.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int viewHeight = getHeight();
        final int viewWidth = getWidth();
        // Slot height is an integer: 540/27 = 20, so letter i has its baseline at 20*(i+1), with
        // "A" at 20 and "#" at 540.
        final int singleHeight = viewHeight / letters.length;

        for (int i = 0; i < letters.length; i++) {
            paint.setColor(Color.rgb(33, 65, 98));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(20);
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            final float xPos = viewWidth / 2 - paint.measureText(letters[i]) / 2;
            final float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // Reset so the highlight colour and fake bold of the selected letter do not carry over
            // to the next letter.
            paint.reset();
        }
    }
}
