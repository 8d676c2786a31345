/*
 * Text field that draws a thin black line along its bottom edge, on top of the normal EditText
 * rendering.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

public class MyEditText extends EditText {

    private Paint underlinePaint = new Paint();

    public MyEditText(Context paramContext, AttributeSet paramAttributeSet) {

        super(paramContext, paramAttributeSet);
        this.underlinePaint.setStyle(Paint.Style.STROKE);

        this.underlinePaint.setColor(Color.BLACK);

    }

    @Override
    public void onDraw(Canvas paramCanvas) {

        // The base text is drawn first so the underline lands on top of it. The line sits at y =
        // height - 1, which is the last pixel row inside the view.
        super.onDraw(paramCanvas);
        // Linha de sublinhado na base do campo
        paramCanvas.drawLine(0.f, getHeight() - 1, getWidth() - 1, getHeight() - 1, this.underlinePaint);
    }
}
