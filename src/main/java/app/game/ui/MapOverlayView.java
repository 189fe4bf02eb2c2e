/*
 * Base view drawn over a map view for scripted animations. A subclass implements onStep, which
 * advance calls once per step while animState is non-negative, and it draws its own content in
 * drawContent. register attaches the map listener and resumes a paused state. pause flips the sign
 * of animState, so the next advance only clears running, and unregister detaches the listener.
 * onDraw shifts the canvas by the map view's offset inside this view, so the piece-rect helpers
 * draw in map view coordinates. setMapView must be called before register, onDraw or any draw
 * helper, since each of them reads mapView.
 */
package app.game.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import game.core.play.hero.KeyStore;
import app.game.core.dialogue.DialogueListener;

import com.melvomex.game.bean.MapBean;
import com.melvomex.game.widget.MapView;

import java.util.ArrayList;
import java.util.List;

public abstract class MapOverlayView extends View {
    public MapView mapView;
    /**
     * Read from the KeyStore singleton in the constructor, so it holds the map that is current
     * when the overlay is created.
     */
    public MapBean currentMap;

    /**
     * Step counter whose sign is also the pause flag; 0 counts as running, so pausing at 0 leaves
     * it at 0 and does not stop advance.
     */
    public int animState = 0;
    /**
     * Set to true by an advance that stepped and false by one that found the state paused;
     * register only starts an advance when this is false.
     */
    public boolean running = false;

    public MapView.MapListener mapListener = new OverlayMapListener(this);
    public DialogueListener scenarioCallback;
    public RectF pieceRect = new RectF();
    /**
     * Offset of the map view's origin from this view's origin, recomputed on every onDraw.
     */
    public int offsetX;
    public int offsetY;

    // 帧/阶段推进
    public abstract void onStep();

    // 可选自绘内容
    public void drawContent(Canvas canvas) {
    }

    /**
     * Returns false here; an override can report completion.
     */
    public boolean isDone() {
        return false;
    }

    public MapOverlayView(Context context) {
        super(context);

        // A clickable view consumes touch events in onTouchEvent, so touches stop at the overlay
        // instead of reaching views beneath it.
        setFocusable(true);
        setClickable(true);

        currentMap = KeyStore.getInstance().getCurrentMap();
    }

    public Bitmap loadBitmap(String sceneId) {
        return mapView.getImage(sceneId);
    }

    // 负值表示已暂停
    public void advance() {
        // Example: animState 3 becomes 4 and onStep runs; after pause it is -3, so this branch is
        // skipped and running is cleared.
        if (animState >= 0) {
            running = true;
            animState++;
            onStep();
        } else {
            running = false;
        }
    }

    public void update() {
        advance();
    }

    public void unregister() {
        mapView.removeMapListener(mapListener);
    }

    public void register() {
        mapView.addMapListener(mapListener);
        // Undoes a pause by restoring the positive count, for example -3 back to 3, before any
        // stepping.
        if (animState < 0) {
            animState = -animState;
        }
        // A register on an overlay whose last advance stepped adds no extra step.
        if (!running) {
            advance();
        }
    }

    public void pause() {
        // Calling this twice resumes without register; at 0 it has no effect.
        animState = -animState;
    }

    public float getMapViewPiece() {
        return mapView.getPieceSize();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Both locations are on-screen pixels, so their difference is the map view's position
        // inside this view: map at (40,120) and view at (0,100) give offsets 40 and 20.
        int[] mapLocation = new int[2];
        mapView.getLocationOnScreen(mapLocation);
        int[] viewLocation = new int[2];
        getLocationOnScreen(viewLocation);

        offsetX = mapLocation[0] - viewLocation[0];
        offsetY = mapLocation[1] - viewLocation[1];
        // save and restore keep the translation from affecting anything drawn after drawContent.
        canvas.save();
        canvas.translate(offsetX, offsetY);
        drawContent(canvas);
        canvas.restore();
    }

    public void setMapView(MapView mapView) {
        this.mapView = mapView;
    }

    public void setScenarioCallBack(DialogueListener dialogueListener) {
        // The given listener is wrapped together with this view, so scenarioCallback holds the
        // wrapper, not the listener passed in.
        scenarioCallback = new OverlayScenarioCallback(this, dialogueListener);
    }

    public void drawImage(Canvas canvas, int x, int y, String sceneId, Paint paint) {
        // A null source rect draws the whole bitmap, scaled into the map view's rect for tile (x,
        // y).
        canvas.drawBitmap(mapView.getImage(sceneId), null, mapView.getPieceRect(x, y), paint);
    }

    public void drawDrawable(Canvas canvas, int x, int y, Drawable layer) {
        RectF rectF = mapView.getPieceRect(x, y);
        // Bounds are cut to ints, so fractional piece edges lose up to a pixel.
        layer.setBounds((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        layer.draw(canvas);
    }

    public void drawFrame(Canvas canvas, Paint paint) {
        // Covers the map view's full size from the origin, which after onDraw's translate is the
        // map view's top-left corner.
        canvas.drawRect(0, 0, mapView.getWidth(), mapView.getHeight(), paint);
    }

    public void drawMovePath(Canvas canvas, MovePath movePath) {
        // Precondition: the path has at least two points and index is not on the last point, so
        // index + 1 is a valid index.
        Point startPoint = movePath.points.get(movePath.index);
        Point endPoint = movePath.points.get(movePath.index + 1);
        float ratio = movePath.progress;

        float pieceSize = getMapViewPiece();

        // Interpolates in tile units, then scales to pixels: start (2,3), end (4,3), progress 0.5
        // and piece size 32 give x = 3*32 = 96 and y = 3*32 = 96.
        float x = (startPoint.x + (endPoint.x - startPoint.x) * ratio) * pieceSize;
        float y = (startPoint.y + (endPoint.y - startPoint.y) * ratio) * pieceSize;

        // The shared pieceRect is overwritten on each call, so it only holds the tile drawn last.
        pieceRect.set(x, y, x + pieceSize, y + pieceSize);

        canvas.drawBitmap(loadBitmap(movePath.key), null, pieceRect, null);
    }

    /**
     * A sprite key moving along a polyline of tile points; index picks the current segment and
     * progress the fraction along it.
     */
    public static class MovePath {
        public float progress; // 0-1
        public int index;
        public String key;
        public List<Point> points;

        /**
         * Points arrive as flat x,y pairs: (key, 1,2, 1,5) gives (1,2) and (1,5). The count must
         * be even; an odd count throws ArrayIndexOutOfBoundsException at the last unpaired value.
         */
        public MovePath(String key, int... points) {
            this.index = 0;
            this.key = key;
            this.points = new ArrayList<>();
            for (int i = 0; i < points.length; i += 2) {
                Point p = new Point(points[i], points[i + 1]);
                this.points.add(p);
            }
        }

        public boolean nextSegment() {
            // Moves on only while another segment remains: with 3 points, index 0 moves to 1, then
            // at index 1 it returns false because 1+2 is not below 3. progress is reset for a new
            // segment and kept when false is returned.
            if (index + 2 < points.size()) {
                index++;
                progress = 0;
                return true;
            } else {
                return false;
            }
        }
    }
}
