/*
 * Game screen that wires four buttons to FragmentHelper. As each fragment attaches, it hands
 * Scenario, Shop and ShopShortcut fragments a fresh host object holding this activity. onResume
 * republishes the activity through LoginSession and redraws the status. The static helpers let
 * other classes reach the helper and the status view, or refresh the status after a scenario.
 */
package com.melvomex.game.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import app.LoginSession;
import app.game.core.host.ScenarioHost;
import app.game.core.host.ShopHost;
import app.game.core.state.GameState;

import com.itwonder.mota.mi.R;
import com.melvomex.game.fragment.FlyFragment;
import com.melvomex.game.fragment.ScenarioFragment;
import com.melvomex.game.fragment.SettingFragment;
import com.melvomex.game.fragment.ShopFragment;
import com.melvomex.game.fragment.ShopShortcutFragment;
import com.melvomex.game.fragment.ThemeFragment;
import com.melvomex.game.fragment.ToolBagFragment;
import com.melvomex.game.widget.StatusView;

/**
 * The game screen: the hero's status and buttons to the tool bag, fly, theme and shop shortcut,
 * with the game's fragments shown below them.
 */
public class GameActivity extends FragmentActivity implements View.OnClickListener {
    public FragmentHelper fragmentHelper = new FragmentHelper(this);
    public StatusView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The requested orientation is set before the layout is inflated, so the screen starts in
        // the saved orientation.
        SettingFragment.applyOrientation(this);
        setContentView(R.layout.activity_game);
        statusView = findViewById(R.id.game_status);
        findViewById(R.id.game_tool_bag).setOnClickListener(this);
        findViewById(R.id.game_fly).setOnClickListener(this);
        findViewById(R.id.game_theme).setOnClickListener(this);
        findViewById(R.id.game_shop).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done on every resume so Tips toasts target the screen now in front, and the status and
        // shop-button visibility pick up changes made while away.
        LoginSession.setActivity(this);
        statusView.refresh();
        findViewById(R.id.game_shop).setVisibility(
                GameState.preferences.getBoolean("shop_shortcut", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Any click not on the tool bag, fly or theme button opens the shop shortcut, and no
        // arguments are passed.
        Class<? extends Fragment> fragmentClass;
        if (v.getId() == R.id.game_tool_bag) {
            fragmentClass = ToolBagFragment.class;
        } else if (v.getId() == R.id.game_fly) {
            fragmentClass = FlyFragment.class;
        } else if (v.getId() == R.id.game_theme) {
            fragmentClass = ThemeFragment.class;
        } else {
            fragmentClass = ShopShortcutFragment.class;
        }
        fragmentHelper.showFragment(fragmentClass, new Object[0]);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Each attach gets a new host; fragment types not listed here get no listener from the
        // activity.
        if (fragment instanceof ScenarioFragment) {
            ((ScenarioFragment) fragment).listener = new ScenarioHost(this);
        } else if (fragment instanceof ShopFragment) {
            ((ShopFragment) fragment).listener = new ShopHost(this);
        } else if (fragment instanceof ShopShortcutFragment) {
            ((ShopShortcutFragment) fragment).listener = new ShopHost(this);
        }
    }

    /**
     * Static accessors, so listener classes holding a GameActivity can reach its helper and status
     * view.
     */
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
