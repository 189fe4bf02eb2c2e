/*
 * Lazily created singleton that decodes a drawable by name once and keeps the Bitmap in a map for
 * later calls.
 */
package app.core.data.cache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Scene images by scene id (a drawable of that name), loaded once until setNull drops the cache.
 */
public class RuleCache {
    public static RuleCache instance;

    public final Map<String, Bitmap> images = new HashMap<>();

    public static RuleCache getInstance() {
        if (instance == null) {
            instance = new RuleCache();
        }
        return instance;
    }

    public static void setNull() {
        instance = null;
    }

    /**
     * A null decode result is stored as well, but get then returns null again, so a missing image
     * is looked up anew on every call.
     */
    public Bitmap getImage(Context context, String sceneId) {
        Bitmap image = images.get(sceneId);
        if (image == null) {
            Resources res = context.getResources();
            image = BitmapFactory.decodeResource(res, res.getIdentifier(sceneId, "drawable", context.getPackageName()));
            images.put(sceneId, image);
        }
        return image;
    }
}
