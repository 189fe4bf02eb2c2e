package com.melvomex.game.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import app.LoginSession;
import app.game.core.host.ScenarioHost;
import app.game.core.host.ShopHost;

import com.itwonder.mota.mi.R;
import com.melvomex.game.fragment.ScenarioFragment;
import com.melvomex.game.fragment.ShopFragment;
import com.melvomex.game.fragment.ShopShortcutFragment;
import com.melvomex.game.widget.StatusView;

/**
 * The game screen: the hero's status, with the game's fragments shown over it.
 */
public class GameActivity extends FragmentActivity {
    public FragmentHelper fragmentHelper = new FragmentHelper(this);
    public StatusView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        statusView = (StatusView) findViewById(R.id.game_status);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginSession.setActivity(this);
        statusView.refresh();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ScenarioFragment) {
            ((ScenarioFragment) fragment).listener = new ScenarioHost(this);
        } else if (fragment instanceof ShopFragment) {
            ((ShopFragment) fragment).listener = new ShopHost(this);
        } else if (fragment instanceof ShopShortcutFragment) {
            ((ShopShortcutFragment) fragment).listener = new ShopHost(this);
        }
    }

    public static FragmentHelper getFragmentHelper(GameActivity activity) {
        return activity.fragmentHelper;
    }

    public static StatusView getStatusView(GameActivity activity) {
        return activity.statusView;
    }

    // The story may have changed the hero, so the status is shown afresh.
    public static void finishScenario(GameActivity activity) {
        activity.statusView.refresh();
    }
}
