/*
 * A wheel picker that draws five rows around the selected item and tracks a vertical drag. The
 * drag moves the selection one item per item height, and on release the row snaps back and the
 * listener gets the selected text. setData resets the selection to the middle. The touch handler
 * and onDraw share selected and moveLen, so the drawing always follows the drag.
 */
package com.net.meetu.redirect.resolverA.interface4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直拖动切换选中项，松手时把选中的文字交给 OnSelectListener。
 */
public class PickView extends View {

    public interface OnSelectListener {
        void onSelect(String text);
    }

    private List<String> data = new ArrayList<String>();
    /**
     * Index into data of the row drawn in the centre.
     */
    private int selected;
    /**
     * Drag offset in pixels since the last selection change. While a neighbour exists,
     * onTouchEvent keeps it within half an item height.
     */
    private float moveLen;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectListener listener;

    public PickView(Context context) {
        super(context);
    }

    public PickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> data) {
        this.data = data;
        // Starts in the middle: 5 items give index 2, 4 items give 2. An empty list gives 0, and
        // nothing is drawn.
        selected = data.size() / 2;
        invalidate();
    }

    public void setSelected(int selected) {
        this.selected = selected;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Five rows fit the view's height. Before layout the height is 0, so 60 pixels is used
        // instead.
        return getHeight() > 0 ? getHeight() / 5f : 60f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextAlign(Paint.Align.CENTER);
        float h = itemHeight();
        // Draws the selected row plus two on each side, and skips offsets that fall outside the
        // list.
        for (int offset = -2; offset <= 2; offset++) {
            int index = selected + offset;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            // Scale is 1, 0.75 and 0.5 for offsets 0, ±1 and ±2. With h = 60 the text sizes are
            // 36, 27 and 18.
            float scale = 1f - Math.abs(offset) * 0.25f;
            paint.setTextSize(h * 0.6f * scale);
            paint.setColor(offset == 0 ? Color.rgb(0xE8, 0x50, 0x7A) : Color.GRAY);
            // Adding a third of the text size moves the baseline down so the glyphs sit roughly
            // centred on the row line.
            float y = getHeight() / 2f + offset * h + moveLen + paint.getTextSize() / 3f;
            canvas.drawText(data.get(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveLen += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                // Dragging down past half an item selects the previous row. With h = 60 and
                // moveLen = 70, selected drops by 1 and moveLen becomes 10. The loops handle fast
                // moves that span several items. At either end the index stops changing, but
                // moveLen keeps growing.
                while (moveLen > h / 2 && selected > 0) {
                    selected--;
                    moveLen -= h;
                }
                while (moveLen < -h / 2 && selected < data.size() - 1) {
                    selected++;
                    moveLen += h;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both release and cancel snap the offset back to 0 and report the current
                // selection.
                moveLen = 0;
                invalidate();
                // Guards against an empty list, where selected is 0 but no row exists.
                if (listener != null && selected < data.size()) {
                    listener.onSelect(data.get(selected));
                }
                break;
        }
        // Returning true claims the gesture, so the view keeps getting move and up events after
        // the down.
        return true;
    }
}
