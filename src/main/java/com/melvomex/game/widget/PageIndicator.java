/*
 * Draws a single white bar that is one page wide and sits at the pager's fractional position, so
 * it slides between pages while the user swipes. The owner sets count to the number of pages and
 * feeds scroll callbacks to updatePosition, which redraws the bar.
 */
package com.melvomex.game.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar a page wide that follows the pager's scroll position.
 */
public class PageIndicator extends View {
    public int count = 1;
    public float position;
    public final Paint paint = new Paint();

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void updatePosition(int page, float offset) {
        // The page and the offset add up to one fractional position: page 1 with offset 0.5 gives
        // 1.5, halfway to page 2.
        position = page + offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a width of 300 and count 3, a page is 100 px wide, so position 1.5 draws from 150
        // to 250. count must not be zero.
        float width = getWidth() / (float) count;
        canvas.drawRect(position * width, 0, (position + 1) * width, getHeight(), paint);
    }
}
