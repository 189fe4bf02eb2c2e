/*
 * On each map step it has the overlay update its state and then requests a redraw, so the next
 * draw shows that state.
 */
package app.game.ui;

import com.melvomex.game.widget.MapView;

public class OverlayMapListener implements MapView.MapListener {
    public final MapOverlayView overlay;

    public OverlayMapListener(MapOverlayView overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onMapStep() {
        overlay.update();
        overlay.invalidate();
    }
}
