/*
 * Shows one of a fixed set of short toast messages over the activity LoginSession currently holds,
 * with each enum constant carrying its own text.
 */
package app.common;

import android.widget.Toast;

import app.LoginSession;

public class Tips {
    public enum Message {
        buySuccess("购买成功"), buyError("条件不足，无法购买");

        public final String text;

        Message(String text) {
            this.text = text;
        }
    }

    // Shown over the activity last handed to LoginSession.setActivity.
    public static void show(Message message) {
        Toast.makeText(LoginSession.activity, message.text, Toast.LENGTH_SHORT).show();
    }
}
