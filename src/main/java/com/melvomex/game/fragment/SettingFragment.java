/*
 * Settings panel that mirrors boolean preferences into SettingCheckBoxes and the orientation
 * preference into a radio group. It leaves the writes to the listener classes it installs.
 * applyOrientation reads the stored orientation and asks the activity to use it, whether called
 * from this panel or from a screen being created.
 */
package com.melvomex.game.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import app.game.core.state.GameState;
import app.ui.listener.OrientationChangeListener;
import app.ui.listener.PrivacyPolicyClickListener;
import app.ui.listener.ServiceAgreementClickListener;
import app.ui.listener.SettingCheckListener;
import app.ui.listener.ShareClickListener;

import com.itwonder.mota.mi.R;
import com.melvomex.game.widget.SettingCheckBox;

public class SettingFragment extends BaseFragment {
    public OnPlayStateListener musicPlayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SettingCheckListener checkListener = new SettingCheckListener(this);
        // The show_fight_dialog box is bound to the "show_fight_view" key, so the view id and the
        // preference name differ here.
        bind(view, R.id.shop_shortcut, "shop_shortcut", checkListener);
        bind(view, R.id.open_all_function, "open_all_function", checkListener);
        bind(view, R.id.show_fight_dialog, "show_fight_view", checkListener);
        bind(view, R.id.background_music, "background_music", checkListener);
        bind(view, R.id.game_sound, "game_sound", checkListener);

        RadioGroup orientation = view.findViewById(R.id.orientation);
        // Any stored value other than the landscape constant, including a missing one, checks the
        // portrait button.
        boolean land = GameState.preferences.getInt("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        orientation.check(land ? R.id.orientation_land : R.id.orientation_port);
        // The listener is attached after check, so the initial selection does not trigger it.
        orientation.setOnCheckedChangeListener(new OrientationChangeListener(this));

        view.findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
        view.findViewById(R.id.privacy_policy).setOnClickListener(new PrivacyPolicyClickListener(this));
        view.findViewById(R.id.service_agreement).setOnClickListener(new ServiceAgreementClickListener(this));
    }

    /**
     * The box is set from the preference before its listener is attached, so loading does not
     * write back; a missing key shows unchecked.
     */
    private static void bind(View root, int id, String key, SettingCheckBox.OnCheckChangeListener listener) {
        SettingCheckBox box = root.findViewById(id);
        SettingCheckBox.getCheckBox(box).setChecked(GameState.preferences.getBoolean(key, false));
        box.setOnCheckChangeListener(listener);
    }

    public static OnPlayStateListener getMusicPlayer(SettingFragment fragment) {
        return fragment.musicPlayer;
    }

    /**
     * Uses the activity this fragment is attached to, so it must be called while attached.
     */
    public static void applyOrientation(SettingFragment fragment) {
        applyOrientation(fragment.getActivity());
    }

    // Also run by the menu and the game screen when they are created.
    public static void applyOrientation(Activity activity) {
        activity.setRequestedOrientation(
                GameState.preferences.getInt("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
    }

    public interface OnPlayStateListener {
        void onPlay();

        void onStop();
    }
}
