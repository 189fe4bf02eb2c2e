/*
 * Static helpers over KeyStore. loadShops parses every shop from the asset anew on each call. fill
 * makes a copy whose texts, conditions and actions carry the hero's current numbers, and check and
 * apply interpret those condition and action strings. Nothing is cached or kept between calls.
 */
package app.rule;

import android.content.Context;

import com.melvomex.game.bean.ShopBean;

import game.core.play.hero.KeyStore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Shop conditions and actions on KeyStore's named values. A condition is "gold>=25;yellowKey>=1"
 * (every part must hold, an empty one always holds); an action is "gold-25;attack+4". Shops come
 * from assets/shops.json; "{name}" in their texts stands for the named value.
 */
public class ShopRules {

    /**
     * A part without ">=", or with it at index 0, is skipped, so "" and "gold" both pass. With
     * gold at 20, "gold>=25" fails at once because 20 < 25. A non-numeric right side throws
     * NumberFormatException.
     */
    public static boolean check(KeyStore ks, String condition) {
        for (String part : condition.split(";")) {
            int at = part.indexOf(">=");
            if (at > 0 && ks.get(part.substring(0, at).trim()) < Integer.parseInt(part.substring(at + 2).trim())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The split point is the last '+' or '-', and the sign stays with the number: "gold-25" adds
     * -25 to gold and "attack+4" adds 4. Parts with no sign past index 0 are skipped.
     */
    public static void apply(KeyStore ks, String action) {
        for (String part : action.split(";")) {
            int at = Math.max(part.lastIndexOf('+'), part.lastIndexOf('-'));
            if (at > 0) {
                ks.add(part.substring(0, at).trim(), Integer.parseInt(part.substring(at).trim()));
            }
        }
    }

    public static ShopBean[] loadShops(Context context) {
        try (InputStream in = context.getAssets().open("shops.json")) {
            // The \A delimiter matches only at the start of input, so next returns the whole file.
            // An empty file makes it throw, and the catch below wraps that error.
            JSONArray shops = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            ShopBean[] beans = new ShopBean[shops.length()];
            for (int i = 0; i < beans.length; i++) {
                JSONObject shop = shops.getJSONObject(i);
                beans[i] = new ShopBean();
                beans[i].id = shop.getString("id");
                beans[i].style = shop.getString("style");
                beans[i].title = shop.getString("title");
                JSONArray options = shop.getJSONArray("options");
                beans[i].options = new ShopBean.ShopOption[options.length()];
                for (int j = 0; j < options.length(); j++) {
                    JSONObject option = options.getJSONObject(j);
                    beans[i].options[j] = new ShopBean.ShopOption();
                    beans[i].options[j].text = option.getString("text");
                    beans[i].options[j].condition = option.getString("condition");
                    beans[i].options[j].action = option.getString("action");
                }
            }
            return beans;
        } catch (Exception e) {
            // Any read, parse or missing-field error becomes an IllegalStateException that names
            // the asset and keeps the cause attached.
            throw new IllegalStateException("assets/shops.json", e);
        }
    }

    /**
     * A copy of the shop with every "{name}" replaced by the hero's current value.
     */
    public static ShopBean fill(KeyStore ks, ShopBean shop) {
        ShopBean bean = new ShopBean();
        bean.id = shop.id;
        bean.style = shop.style;
        bean.title = fill(ks, shop.title);
        bean.options = new ShopBean.ShopOption[shop.options.length];
        for (int i = 0; i < shop.options.length; i++) {
            bean.options[i] = new ShopBean.ShopOption();
            bean.options[i].text = fill(ks, shop.options[i].text);
            bean.options[i].condition = fill(ks, shop.options[i].condition);
            bean.options[i].action = fill(ks, shop.options[i].action);
        }
        return bean;
    }

    /**
     * Only names present in ks.values are replaced: with gold at 30, "Pay {gold}" becomes "Pay
     * 30", while an unknown "{foo}" stays as written.
     */
    private static String fill(KeyStore ks, String text) {
        for (String name : ks.values.keySet()) {
            text = text.replace("{" + name + "}", String.valueOf(ks.get(name)));
        }
        return text;
    }
}
