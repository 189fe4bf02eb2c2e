/*
 * Stand-in for the obfuscated HTTP library's GET call: fetches the URL with the JDK's
 * HttpURLConnection off the main thread and answers the callback on the main thread.
 */
package b.c.a;

import android.os.Handler;
import android.os.Looper;

import b.c.a.c.b_2;
import b.c.a.i.c_2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {
    public static Thread a(final String url, final b_2 callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final c_2<String> response = new c_2<>();
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    try (InputStream in = connection.getInputStream()) {
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            body.write(buffer, 0, n);
                        }
                        response.a = body.toString("UTF-8");
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    response.b = e;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.b == null) {
                            callback.c(response);
                        } else {
                            callback.b(response);
                        }
                    }
                });
            }
        });
        thread.start();
        return thread;
    }
}
