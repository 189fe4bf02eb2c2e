/*
 * Runs the launch screen. onCreate posts a SplashRunnable, which uses isFirstRun and the
 * preferences to decide between showFirstRunDialog and sending message 1000. handleMessage turns
 * that message into the switch to MainActivity. The consent dialog cannot be dismissed: its
 * confirm button goes to FirstRunListener with the dialog, and its cancel button goes to
 * ExitClickListener. The privacy and service phrases in its text are clickable spans.
 */
package com.melvomex.magictower;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.game.core.state.GameState;
import app.main.ExitClickListener;
import app.main.FirstRunListener;
import app.main.PrivacySpan;
import app.main.ServiceAgreementSpan;
import app.main.SplashRunnable;

import com.itwonder.mota.mi.R;

/**
 * Launcher: asks for consent on the first run, then opens MainActivity (message 1000).
 */
public class RSplashActivity extends Activity implements Handler.Callback {
    public SharedPreferences preferences;
    /**
     * The Handler is built on the main thread with this activity as its callback, so messages sent
     * to it reach handleMessage.
     */
    public Handler handler = new Handler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        preferences = GameState.preferences;
        // Posting defers the check until onCreate has returned and the layout is set.
        handler.post(new SplashRunnable(this));
    }

    public static SharedPreferences getPreferences(RSplashActivity activity) {
        return activity.preferences;
    }

    public static boolean isFirstRun(RSplashActivity activity) {
        // A missing "isFirst" key counts as a first run, so a fresh install always sees the
        // consent dialog.
        return activity.preferences.getBoolean("isFirst", true);
    }

    public static Handler getHandler(RSplashActivity activity) {
        return activity.handler;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1000) {
            startActivity(new Intent(this, MainActivity.class));
            // finish removes the splash from the back stack, so back from the menu does not return
            // to it.
            finish();
        }
        // Every message is marked as handled, including those other than 1000, which are ignored.
        return true;
    }

    public void showFirstRunDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_common, null);
        Dialog dialog = new Dialog(this, R.style.DiyDialog);
        dialog.setContentView(view);
        // A dialog that cannot be cancelled forces a choice between the confirm and the exit
        // buttons.
        dialog.setCancelable(false);
        String text = getString(R.string.consent_message);
        String privacy = getString(R.string.privacy_policy);
        String service = getString(R.string.service_agreement);
        SpannableString message = new SpannableString(text);
        // Each span covers the first place where its phrase appears in the message; both phrases
        // must occur in consent_message, because indexOf would give -1 and setSpan would reject
        // that range.
        message.setSpan(new PrivacySpan(this), text.indexOf(privacy), text.indexOf(privacy) + privacy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setSpan(new ServiceAgreementSpan(this), text.indexOf(service), text.indexOf(service) + service.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tips = view.findViewById(R.id.diy_dialog_msg);
        tips.setText(message);
        // Without LinkMovementMethod the TextView would not send taps to the click spans.
        tips.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.diy_dialog_ok).setOnClickListener(new FirstRunListener(this, dialog));
        view.findViewById(R.id.diy_dialog_cancle).setOnClickListener(new ExitClickListener(this));
        dialog.show();
    }
}
