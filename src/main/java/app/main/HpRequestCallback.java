/*
 * Response callback whose method c parses response.a as a JSON object and copies its hp string
 * into the static LoginSession.hp; method b passes response.b to a_2.a.
 */
package app.main;

import android.util.Log;

import app.LoginSession;

import com.melvomex.magictower.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class HpRequestCallback extends b.c.a.c.b_2 {
    public HpRequestCallback(MainActivity activity) {
    }

    @Override
    public void b(b.c.a.i.c_2<String> response) {
        b.c.a.k.a_2.a(response.b);
    }

    @Override
    public void c(b.c.a.i.c_2<String> response) {

        try {
            Log.e("hel", "onSuccess: " + (response.a));
            JSONObject json = new JSONObject(response.a);
            // A missing hp key leaves LoginSession.hp unchanged, and a parse failure is only
            // printed, so the old value also stays in that case.
            if (json.has("hp")) {
                LoginSession.hp = json.getString("hp");
            }

            Log.e("hel", "onSuccess: " + LoginSession.hp);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
