/*
 * Binds a FlyFragment to MapFloorSelectView's floor-selection callback interface and keeps the
 * fragment in a final field.
 */
package app.ui.listener;

import com.melvomex.game.fragment.FlyFragment;
import com.melvomex.game.widget.MapFloorSelectView;

public class FlyFloorSelectListener implements MapFloorSelectView.OnFloorSelectListener{
    public final FlyFragment fragment;

    public FlyFloorSelectListener(FlyFragment fragment){
        this.fragment = fragment;
    }
}
