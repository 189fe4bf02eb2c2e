/*
 * Stand-in for the Alipay pay plug-in (com.itwander.plugin): no Alipay here. Every pay answers
 * unpaid (resultStatus 6001) on the main thread, unless a test's own call sets the next status.
 */
package com.itwander.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PayTool {
    public static final PayTool instance = new PayTool();

    private String nextStatus = "6001";

    /** For tests: the resultStatus the next pay answers ("9000" is paid). */
    public void setNextStatus(String status) {
        nextStatus = status;
    }

    public void pay(Activity activity, PayRequestObject request, final OnPayResultListener listener) {
        final String result = "resultStatus={" + nextStatus + "};memo={" + request.subject + "};result={}";
        nextStatus = "6001";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }
}
