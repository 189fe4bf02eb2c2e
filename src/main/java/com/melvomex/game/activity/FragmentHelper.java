/*
 * Adds a fragment, built by class name with a Bundle of arguments, on top of whatever the
 * container already shows. Each fragment gets its class name as its tag, so others can find it
 * with findFragmentByTag.
 */
package com.melvomex.game.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.itwonder.mota.mi.R;

import java.io.Serializable;

/**
 * Shows the game's fragments in the game screen's container, tagged with their class name.
 */
public class FragmentHelper {
    public final FragmentActivity activity;

    public FragmentHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    // keyValuePairs: argument name, value, name, value, ...
    public void showFragment(Class<? extends Fragment> fragmentClass, Object[] keyValuePairs) {
        // The i + 1 bound drops an odd trailing name. A non-String name or a non-Serializable
        // value throws ClassCastException.
        Bundle arguments = new Bundle();
        for (int i = 0; i + 1 < keyValuePairs.length; i += 2) {
            arguments.putSerializable((String) keyValuePairs[i], (Serializable) keyValuePairs[i + 1]);
        }
        Fragment fragment = Fragment.instantiate(activity, fragmentClass.getName(), arguments);
        // commitAllowingStateLoss does not throw after the state is saved; such a transaction may
        // then be lost.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.game_container, fragment, fragmentClass.getName()).commitAllowingStateLoss();
    }
}
