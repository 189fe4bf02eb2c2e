/*
 * Stand-in for the Xiaomi game SDK's MiCommplatform: the Xiaomi game centre (sign-in, pay, exit)
 * is not here. Sign-in answers 0 with a new account, pay answers unpaid (-18003) and exit answers
 * 10001, each on the main thread, unless a test's own call sets the next answer.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.UUID;

public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();

    private int nextLoginCode = 0;
    private int nextPayCode = -18003;

    public static MiCommplatform getInstance() {
        return instance;
    }

    /** For tests: the code the next sign-in answers (0 is success). */
    public void setNextLoginCode(int code) {
        nextLoginCode = code;
    }

    /** For tests: the code the next pay answers (0 is paid). */
    public void setNextPayCode(int code) {
        nextPayCode = code;
    }

    public void init(Context context, final OnInitProcessListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.finishInitProcess(new ArrayList<String>(), 0);
                listener.onMiSplashEnd();
            }
        });
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        final int code = nextLoginCode;
        nextLoginCode = 0;
        post(new Runnable() {
            @Override
            public void run() {
                listener.finishLoginProcess(code, code == 0 ? new MiAccountInfo(UUID.randomUUID().toString()) : null);
            }
        });
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, final OnPayProcessListener listener) {
        final int code = nextPayCode;
        nextPayCode = -18003;
        post(new Runnable() {
            @Override
            public void run() {
                listener.finishPayProcess(code);
            }
        });
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onExit(10001);
            }
        });
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
