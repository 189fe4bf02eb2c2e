/*
 * Shows the hero's keys, attack and defense from KeyStore, and coins from GameState, as two text
 * lines. The text changes only when refresh is called, so every code path that changes these
 * values must call it. The tests check that the shop and the scenario do.
 */
package com.melvomex.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.game.core.state.GameState;
import game.core.play.hero.KeyStore;

public class StatusView extends TextView {
    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        KeyStore ks = KeyStore.getInstance();
        // Coins come from GameState.getCoin, not from the KeyStore "gold" entry.
        setText("黄钥匙 " + ks.get("yellowKey") + "  蓝钥匙 " + ks.get("blueKey") + "  红钥匙 " + ks.get("redKey")
                + "\n攻击 " + ks.get("attack") + "  防御 " + ks.get("defense") + "  魔币 " + GameState.getCoin());
    }
}
