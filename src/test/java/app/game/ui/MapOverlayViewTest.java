/*
 * Places a test subclass of MapOverlayView in a vertical layout under a 440 by 440 MapView and
 * drives the main looper by hand to check the overlay. The tests cover three things: its step and
 * pause cycle on the map clock, its drawing offset and piece geometry, and the way its scenario
 * callback handles dialogue and finish calls. Walker counts steps and draws one move path, so each
 * test can read the overlay's state after looper ticks and a draw.
 */
package app.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.widget.LinearLayout;

import app.game.core.dialogue.DialogueListener;

import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.bean.DialogueBean;
import com.melvomex.game.widget.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapOverlayViewTest {
    private final GameActivity game = Robolectric.setupActivity(GameActivity.class);
    private final MapView map = new MapView(game);
    private final Walker overlay = new Walker(game);

    static class Walker extends MapOverlayView {
        int steps;
        /**
         * The path visits the points (2, 3), (4, 3) and (4, 5) and has two segments.
         */
        MovePath path = new MovePath("hero", 2, 3, 4, 3, 4, 5);

        Walker(Context context) {
            super(context);
        }

        @Override
        public void onStep() {
            steps++;
        }

        @Override
        public void drawContent(Canvas canvas) {
            drawMovePath(canvas, path);
        }
    }

    public MapOverlayViewTest() {
        LinearLayout root = new LinearLayout(game);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(map, new LinearLayout.LayoutParams(440, 440));
        // The overlay sits directly below the map, so the map's origin is 440 px above the
        // overlay's origin.
        root.addView(overlay, new LinearLayout.LayoutParams(440, 100));
        game.setContentView(root);
        overlay.setMapView(map);
        // Running pending main-thread work lets layout finish before any test reads positions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tick() {
        // Advancing the clock by one STEP_MS lets MapView run exactly one posted step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MapView.STEP_MS));
    }

    @Test
    public void stepsOnMapTicksPausesAndResumes() {
        overlay.register();
        // register steps once right away, and each tick after that adds one more step.
        assertEquals(1, overlay.steps);
        tick();
        assertEquals(2, overlay.steps);
        overlay.pause();
        tick();
        assertEquals(2, overlay.steps);
        // After pause the tick brings no step, and running is false.
        assertFalse(overlay.running);
        overlay.register();
        assertEquals(3, overlay.steps);
        // A second register steps once more right away and sets animState to 3.
        assertEquals(3, overlay.animState);
        overlay.unregister();
        tick();
        // After unregister, the map's ticks no longer reach the overlay.
        assertEquals(3, overlay.steps);
    }

    @Test
    public void drawsAlongItsPathInMapCoordinates() {
        overlay.path.progress = 0.5f;
        overlay.draw(new Canvas(Bitmap.createBitmap(440, 100, Bitmap.Config.ARGB_8888)));
        // 0 and -440 are the map origin relative to the overlay, which sits 440 px below it.
        assertEquals(0, overlay.offsetX);
        assertEquals(-440, overlay.offsetY);
        // Halfway along the first segment, from (2, 3) to (4, 3), is piece (3, 3); at 40 px a
        // piece that is 120 to 160 on both axes.
        assertEquals(new RectF(120, 120, 160, 160), overlay.pieceRect);
        assertTrue(overlay.path.nextSegment());
        assertEquals(0f, overlay.path.progress, 0f);
        assertFalse(overlay.path.nextSegment());
        // nextSegment resets progress to 0 when it moves on, and returns false past the last
        // segment, where the index stays at 1.
        assertEquals(1, overlay.path.index);
    }

    @Test
    public void scenarioCallbackPassesCallsAndResumesAfterFinish() {
        final List<String> calls = new ArrayList<>();
        overlay.setScenarioCallBack(new DialogueListener() {
            @Override
            public void onDialogueSelected(DialogueBean dialogueBean) {
                calls.add(dialogueBean.text);
            }

            @Override
            public void finish() {
                calls.add("finish");
            }
        });
        overlay.register();
        overlay.pause();
        tick();
        overlay.scenarioCallback.onDialogueSelected(new DialogueBean("仙子", "小心"));
        // While the overlay is paused, a dialogue call goes on to the callback without stepping
        // the overlay.
        assertEquals(1, overlay.steps);
        overlay.scenarioCallback.finish();
        assertEquals("[小心, finish]", calls.toString());
        // finish goes on to the callback and resumes the overlay, which steps at once, so the
        // count rises from 1 to 2 and animState becomes positive.
        assertEquals(2, overlay.steps);
        assertTrue(overlay.animState > 0);
    }
}
