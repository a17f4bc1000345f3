/*
 * Stand-in for the page indicator view of the PageIndicatorView library (not served by the
 * registries here): one dot per page, the selected one larger and in the accent colour.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike the library's view, it reads no XML attributes and never animates: its dots are a fixed 4
 * dp and grey, the selected one orange and half again as large.
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    private float radius() {
        return 4 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * radius() * 4);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (radius() * 4), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = radius();
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.rgb(0xFF, 0x6F, 0x00) : Color.LTGRAY);
            canvas.drawCircle(radius * (4 * i + 2), getHeight() / 2f, i == selection ? radius * 1.5f : radius, paint);
        }
    }
}
