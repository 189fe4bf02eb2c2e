/*
 * Runs a coin shop screen with no login step: coins are bought through PayTool with a fixed 2.0
 * price request, and GameState coins buy keys and attack or defense boosts from the KeyStore
 * singleton. onCreate must run first, because it sets the keyStore and moneyText fields that
 * onClick and updateMoneyText use. A market-page visit is timed from the click to the next
 * onResume. A long enough absence grants a one-time key bundle, which is recorded in the VIP
 * preferences.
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

import game.core.base.BaseGameActivity;
import app.game.core.state.GameState;
import game.core.play.hero.KeyStore;
import app.sdk.AlipayResultListener;
import app.sdk.NormalCoinTextUpdater;

import com.itwander.plugin.PayRequestObject;
import com.itwander.plugin.PayTool;
import com.itwonder.mota.mi.R;

/**
 * onClick's single switch covers all nine buttons that onCreate registers.
 */
public class ExtNormalActivity extends BaseGameActivity implements View.OnClickListener{

    /**
     * Time of the last market-button click, or 0 when no visit is awaiting judgement in onResume.
     */
    public long payStartTime;
    public long resumeTime;
    public int tempCount;
    public KeyStore keyStore;

    public ExtNormalActivity() {
        new Handler();
        new NormalCoinTextUpdater(this);
    }

    /**
     * These static helpers expose instance state to code that holds only an activity reference.
     */
    public static void refreshMoney(ExtNormalActivity activity) {
        activity.updateMoneyText();
    }

    public static TextView getMoneyText(ExtNormalActivity activity) {
        return activity.moneyText;
    }

    public static int getTempCount(ExtNormalActivity activity) {
        return activity.tempCount;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ext_payButton2:
                // Each click builds a new request with a fixed subject, body and string price of
                // "2.0". PayTool.instance must already be set, and the outcome goes to
                // AlipayResultListener, not back to this method.
                PayRequestObject payRequest = new PayRequestObject();
                payRequest.subject = "2元1000魔币-小米游戏";
                payRequest.body = "2元1000魔币";
                payRequest.price = "2.0";
                PayTool.instance.pay(this, payRequest, new AlipayResultListener(this));
                break;
            case R.id.ext_payButton10:
                openMarket(this.getPackageName());
                // The stamp is set even when openMarket returns false.
                payStartTime = System.currentTimeMillis();
                break;
            case R.id.ext_payButton3:
                // The balance is checked before debiting: at 250 coins this leaves 50 and adds one
                // key, while at 199 only the str_ext2 toast shows.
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
            case R.id.ext_payButton8:
                // This tier costs 350 coins and doubles the 200-coin boosts: 10 damage here, 20
                // defense below.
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
        }
        // Redraws after every branch, so the shown balance matches GameState after a debit.
        updateMoneyText();
    }

    /**
     * Assigned in onCreate; updateMoneyText needs it non-null.
     */
    public TextView moneyText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ext_normal);

        findViewById(R.id.ext_payButton2).setOnClickListener(this);
        findViewById(R.id.ext_payButton3).setOnClickListener(this);
        findViewById(R.id.ext_payButton4).setOnClickListener(this);
        findViewById(R.id.ext_payButton5).setOnClickListener(this);
        findViewById(R.id.ext_payButton6).setOnClickListener(this);
        findViewById(R.id.ext_payButton7).setOnClickListener(this);
        findViewById(R.id.ext_payButton8).setOnClickListener(this);
        findViewById(R.id.ext_payButton9).setOnClickListener(this);
        findViewById(R.id.ext_payButton10).setOnClickListener(this);

        moneyText = findViewById(R.id.ext_moneyText);
        keyStore = KeyStore.getInstance();
        updateMoneyText();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Back from the market page: grant the review reward once if enough time has passed
        resumeTime = System.currentTimeMillis();
        // Example: a resume 9000 ms after the click falls in the 2000 to 9999 ms band, shows the
        // failure toast and clears the stamp. At 10000 ms or more the bundle is granted unless
        // isVip is set, and under 2000 ms the stamp stays for a later resume.
        long deltaTime = resumeTime - payStartTime;
        final int minTimeGap = 2000;
        if (payStartTime != 0 && deltaTime >= minTimeGap) {
            if (deltaTime >= 10000) {
                SharedPreferences preferences = getSharedPreferences("VIP", MODE_PRIVATE);
                if (preferences.getBoolean("isVip", false)) {
                    Toast.makeText(this, "您已经兑换过，请勿重复兑换哦!", Toast.LENGTH_SHORT).show();
                } else {
                    keyStore.addRedKey(1);
                    keyStore.addBlueKey(1);
                    keyStore.addYellowKey(1);
                    Toast.makeText(this, "恭喜，兑换成功!", Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = getSharedPreferences("VIP", MODE_PRIVATE).edit();
                    // clear() wipes every other key in the VIP file, leaving only the flag, and
                    // commit() writes it synchronously.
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
     * Builds a market details URI for the package; if startActivity throws, the exception is
     * printed and false is returned.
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
     * Reads the balance fresh on each call; concatenating with "" keeps setText from reading the
     * int as a resource id.
     */
    public final void updateMoneyText() {
        int money = GameState.getCoin();
        moneyText.setText(money + "");
    }


}
