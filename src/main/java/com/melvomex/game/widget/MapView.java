/*
 * Draws nothing by itself, but holds the grid geometry and a shared animation clock for the
 * overlays drawn over the floor. Once the view is attached it posts itself every STEP_MS, and each
 * run calls onMapStep on every registered MapListener. Overlays use getPieceRect and getImage to
 * place and paint pieces in map coordinates. Detaching stops the clock, so listeners are only
 * stepped while the map is on screen.
 */
package com.melvomex.game.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.core.data.cache.RuleCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The floor's square grid of SIZE pieces a side. While attached it steps its animation every
 * STEP_MS and calls its listeners at each step.
 */
public class MapView extends View implements Runnable {
    public static final int SIZE = 11;
    public static final long STEP_MS = 100;

    public final List<MapListener> listeners = new ArrayList<>();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addMapListener(MapListener listener) {
        // A listener that is added twice is kept once, so it is stepped only once per tick.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMapListener(MapListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first step comes one period after attach; removeCallbacks on detach stops the loop,
        // so no step runs on a view that is off screen.
        postDelayed(this, STEP_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void run() {
        // A copy, as a listener may remove itself during its step.
        for (MapListener listener : new ArrayList<>(listeners)) {
            listener.onMapStep();
        }
        // The loop reposts itself only after every listener has returned, so the real period is
        // STEP_MS plus the time the listeners take.
        postDelayed(this, STEP_MS);
    }

    public Bitmap getImage(String sceneId) {
        return RuleCache.getInstance().getImage(getContext(), sceneId);
    }

    public float getPieceSize() {
        // The grid is square and uses the shorter side: a 440 by 440 map gives pieces of 40 px,
        // and a 440 by 300 map gives pieces of about 27.3 px.
        return Math.min(getWidth(), getHeight()) / (float) SIZE;
    }

    public RectF getPieceRect(int x, int y) {
        float size = getPieceSize();
        // x is the column and y is the row: at 40 px a piece, (3, 3) maps to 120, 120, 160, 160.
        return new RectF(x * size, y * size, (x + 1) * size, (y + 1) * size);
    }

    public interface MapListener {
        void onMapStep();
    }
}
