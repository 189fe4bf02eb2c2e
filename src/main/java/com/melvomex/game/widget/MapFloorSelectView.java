/*
 * Lays out a fixed column of FLOORS labelled rows, with floor 1 first, and reports the pixel top
 * of the hero's current floor, read from KeyStore, so that a scroll container can jump to that
 * row.
 */
package com.melvomex.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.core.play.hero.KeyStore;

/**
 * One row a floor, floor 1 at the top.
 */
public class MapFloorSelectView extends LinearLayout {
    public static final int FLOORS = 50;

    public OnFloorSelectListener listener;

    public MapFloorSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 48 dp is converted to pixels for the screen density, so every row has the same height on
        // any screen.
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        for (int floor = 1; floor <= FLOORS; floor++) {
            TextView row = new TextView(context);
            row.setText("第" + floor + "层");
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        }
    }

    public void setOnFloorSelectListener(OnFloorSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentFloorY() {
        // Floors count from 1 and children from 0, so floor 10 reads child 9; the result holds
        // only after layout and for floors 1 to FLOORS.
        return getChildAt(KeyStore.getInstance().get("floor") - 1).getTop();
    }

    public interface OnFloorSelectListener {
    }
}
