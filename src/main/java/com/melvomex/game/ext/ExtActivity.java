/*
 * Runs a coin shop screen: the player spends GameState coins on keys and attack or defense boosts
 * held by the KeyStore singleton, buys coins through the MiCommplatform SDK, and can earn a
 * one-time key bundle by visiting the app's market page. onCreate must run before any click,
 * because onClick and updateMoneyText use the keyStore and moneyText fields it sets. A
 * market-button click stamps payStartTime. onResume then measures how long the user was away to
 * decide on the bundle, and records a grant in the VIP shared preferences.
 */
package com.melvomex.game.ext;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.LoginSession;
import game.core.base.BaseGameActivity;
import app.game.core.state.GameState;
import game.core.play.hero.KeyStore;
import app.sdk.CoinTextUpdater;
import app.sdk.LoginProcessListener;
import app.sdk.PayProcessListener;
import app.sdk.SdkMessageHandler;

import com.itwonder.mota.mi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

/**
 * A single switch in onClick handles every button that onCreate registers.
 */
public class ExtActivity extends BaseGameActivity implements View.OnClickListener{

    /**
     * Wall-clock time of the last market-button click; 0 means no visit is waiting to be judged by
     * onResume.
     */
    public long payStartTime;
    public long resumeTime;
    public int tempCount;
    public KeyStore keyStore;

    /**
     * An SdkMessageHandler bound to this activity, created along with the instance and exposed
     * through getHandler.
     */
    public Handler handler;

    public ExtActivity() {
        new Handler();
        handler = new SdkMessageHandler(this);
        new CoinTextUpdater(this);
    }

    /**
     * These static helpers let code that holds only an activity reference redraw the coin text or
     * read its fields.
     */
    public static void refreshMoney(ExtActivity activity) {
        activity.updateMoneyText();
    }

    public static Handler getHandler(ExtActivity activity) {
        return activity.handler;
    }

    public static TextView getMoneyText(ExtActivity activity) {
        return activity.moneyText;
    }

    public static int getTempCount(ExtActivity activity) {
        return activity.tempCount;
    }

    @Override
    public void onClick(View v) {
        // Ids with no case, such as btn_video, reach only the coin redraw after the switch.
        switch (v.getId()) {
            case R.id.ext_payButton2:
                // A purchase needs a logged-in account; without one, a toast is shown and the SDK
                // login flow starts instead of payment, so the user has to press again once logged
                // in.
                if (LoginSession.accountInfo == null) {
                    Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                    MiCommplatform.getInstance().miLogin(this, new LoginProcessListener(this));
                    break;
                }


                MiBuyInfo miBuyInfo = new MiBuyInfo();
                miBuyInfo.setProductCode("com.itwonder.mota.mi_mobi");
                miBuyInfo.setCount(1);
                // A fresh random UUID on each click gives every order its own id.
                miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
                // Payment runs inside the SDK and its result goes to PayProcessListener, so the
                // redraw at the end of onClick happens before any outcome is known.
                MiCommplatform.getInstance().miUniPay(this,
                        miBuyInfo, new PayProcessListener(this));
                break;
            case R.id.ext_payButton10:
                // payStartTime is stamped whether or not openMarket managed to start the market
                // app.
                openMarket(this.getPackageName());
                payStartTime = System.currentTimeMillis();
                break;
            case R.id.ext_payButton3:
                // Each exchange checks the balance before debiting: at exactly 200 coins it passes
                // and leaves 0, and below the price only the str_ext2 toast shows and nothing
                // changes.
                if (GameState.getCoin() >= 200) {
                    GameState.addCoin(-200);
                    keyStore.addRedKey(1);
                    Toast.makeText(this, "兑换成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ext_payButton4:
                if (GameState.getCoin() >= 200) {
                    GameState.addCoin(-200);
                    keyStore.addBlueKey(1);
                    Toast.makeText(this, "兑换成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ext_payButton5:
                if (GameState.getCoin() >= 200) {
                    GameState.addCoin(-200);
                    keyStore.addYellowKey(1);
                    Toast.makeText(this, "兑换成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ext_payButton6:
                if (GameState.getCoin() >= 200) {
                    GameState.addCoin(-200);
                    keyStore.addDamage(5);
                    Toast.makeText(this, "兑换成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ext_payButton7:
                if (GameState.getCoin() >= 200) {
                    GameState.addCoin(-200);
                    keyStore.addDefense(10);
                    Toast.makeText(this, "兑换成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
                }
                break;
            // The 350-coin tier gives twice the boost of the 200-coin items: 10 damage instead of
            // 5 here, and 20 defense instead of 10 below.
            case R.id.ext_payButton8:
                if (GameState.getCoin() >= 350) {
                    GameState.addCoin(-350);
                    keyStore.addDamage(10);
                    Toast.makeText(this, "兑换成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ext_payButton9:
                if (GameState.getCoin() >= 350) {
                    GameState.addCoin(-350);
                    keyStore.addDefense(20);
                    Toast.makeText(this, "兑换成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.str_ext2, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ext_payButtonBack:
                // finish() does not end this method, so the coin text is still redrawn below.
                finish();
                break;
        }
        updateMoneyText();
    }

    /**
     * Assigned in onCreate; updateMoneyText dereferences it, so that method must not run earlier.
     */
    public TextView moneyText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ext);

        findViewById(R.id.ext_payButton2).setOnClickListener(this);
        findViewById(R.id.ext_payButton3).setOnClickListener(this);
        findViewById(R.id.ext_payButton4).setOnClickListener(this);
        findViewById(R.id.ext_payButton5).setOnClickListener(this);
        findViewById(R.id.ext_payButton6).setOnClickListener(this);
        findViewById(R.id.ext_payButton7).setOnClickListener(this);
        findViewById(R.id.ext_payButton8).setOnClickListener(this);
        findViewById(R.id.ext_payButton9).setOnClickListener(this);
        findViewById(R.id.ext_payButton10).setOnClickListener(this);

        findViewById(R.id.btn_video).setOnClickListener(this);
        findViewById(R.id.ext_payButtonBack).setOnClickListener(this);

        moneyText = findViewById(R.id.ext_moneyText);
        keyStore = KeyStore.getInstance();
        updateMoneyText();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hands this activity to LoginSession on every resume, before the reward check.
        LoginSession.setActivity(this);

        // Back from the market page: grant the review reward once if enough time has passed
        resumeTime = System.currentTimeMillis();
        // Example: with a click at t, a resume at t+1500 ms skips the block and keeps the stamp,
        // so a later resume at t+12000 ms still counts from the click and grants the bundle.
        long deltaTime = resumeTime - payStartTime;
        final int minTimeGap = 2000;
        // A zero stamp covers the first resume after creation and any resume after a visit has
        // already been judged.
        if (payStartTime != 0 && deltaTime >= minTimeGap) {
            if (deltaTime >= 10000) {
                SharedPreferences preferences = getSharedPreferences("VIP", MODE_PRIVATE);
                // Once isVip is true, later visits only show a toast, so the bundle is granted
                // once for as long as the VIP preferences last.
                if (preferences.getBoolean("isVip", false)) {
                    Toast.makeText(this, "您已经兑换过，请勿重复兑换哦!", Toast.LENGTH_SHORT).show();
                } else {
                    keyStore.addRedKey(1);
                    keyStore.addBlueKey(1);
                    keyStore.addYellowKey(1);
                    Toast.makeText(this, "恭喜，兑换成功!", Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = getSharedPreferences("VIP", MODE_PRIVATE).edit();
                    // clear() drops any other keys in the VIP file before the flag is written, and
                    // commit() writes synchronously.
                    editor.clear();
                    editor.putBoolean("isVip", true);
                    editor.commit();
                }
            } else {
                Toast.makeText(this, "兑换失败!五星好评带文字就可以免费兑换哦！", Toast.LENGTH_LONG).show();
            }
            payStartTime = 0;
        }
    }

    /**
     * Any exception from startActivity, such as no app handling the market scheme, is printed and
     * turns into false.
     */
    public boolean openMarket(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(i);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The concatenation with "" turns the int into text, so setText does not treat the balance as
     * a resource id.
     */
    public final void updateMoneyText() {
        int money = GameState.getCoin();
        moneyText.setText(money + "");
    }


}
