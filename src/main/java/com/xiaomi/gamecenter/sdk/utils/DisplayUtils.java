/*
 * Converts between dip and pixel values and reports screen size, density, aspect ratio and status
 * bar height. Each method first calls PatchProxy.proxy with its arguments and changeQuickRedirect,
 * and returns the supplied result when that result reports isSupported. The size and density
 * methods share the static DisplayMetrics a, which a(Context) fills once from the first context it
 * receives and reuses afterwards. The conversion methods instead read fresh metrics on every call.
 */
package com.xiaomi.gamecenter.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class DisplayUtils {
    /**
     * Cached metrics, assigned only while null; later calls reuse this same object rather than
     * reading the metrics of the context they are given.
     */
    public static DisplayMetrics a;
    public static ChangeQuickRedirect changeQuickRedirect;

    // dip转为PX
    public static int a(Activity activity, float dipValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, new Float(dipValue)}, null, changeQuickRedirect, true, 1745, new Class[]{Activity.class, Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        DisplayMetrics scale = new DisplayMetrics();
        // Reads the display's metrics through the activity's window manager into a new object,
        // leaving the cache untouched.
        activity.getWindowManager().getDefaultDisplay().getMetrics(scale);
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dip at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) ((dipValue * scale.density) + 0.5F);
    }

    // dip转为PX
    public static int a(Context context, float dipValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Float(dipValue)}, null, changeQuickRedirect, true, 1746, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Same rounding, using the density from the context's resources: at density 3, 4.5 dip
        // gives 13.5 + 0.5, which casts to 14.
        return (int) ((context.getResources().getDisplayMetrics().density * dipValue) + 0.5F);
    }

    // 读取尺寸资源的像素值
    public static int a(Context context, int res) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(res)}, null, changeQuickRedirect, true, 1750, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Returns the dimension resource already converted to whole pixels by the platform.
        return context.getResources().getDimensionPixelSize(res);
    }

    // 缓存屏幕参数
    public static void a(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1737, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (a == null) {
            a = context.getResources().getDisplayMetrics();
        }
    }

    // 屏幕密度
    public static float b(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1738, new Class[]{Context.class}, Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        a(context);
        // Fills the cache first so that a is non-null before its density is read.
        return a.density;
    }

    // PX转为dip
    public static int b(Activity activity, float pxValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, new Float(pxValue)}, null, changeQuickRedirect, true, 1747, new Class[]{Activity.class, Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        DisplayMetrics scale = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(scale);
        // Divides instead of multiplying: 100 px at density 2.75 gives about 36.36, plus 0.5,
        // which casts to 36.
        return (int) ((pxValue / scale.density) + 0.5F);
    }

    // PX转为dip
    public static int b(Context context, float pxValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, 1748, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return (int) ((pxValue / context.getResources().getDisplayMetrics().density) + 0.5F);
    }

    // 屏幕宽高
    public static Pair<Integer, Integer> c(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1739, new Class[]{Context.class}, Pair.class);
        if (result.isSupported) {
            return (Pair) result.result;
        }
        a(context);
        // Returns the width first and the height second, both in pixels.
        return new Pair(Integer.valueOf(a.widthPixels), Integer.valueOf(a.heightPixels));
    }

    // 屏幕宽度
    public static int d(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1740, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        a(context);
        return a.widthPixels;
    }

    // 屏幕高度
    public static int e(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1741, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        a(context);
        return a.heightPixels;
    }

    // 屏幕较短的一边
    public static int f(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1742, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Reuses d and e, so both sides come from the cached metrics.
        int width = d(context);
        int height = e(context);
        // When the sides are equal the height is returned, which is the same value.
        if (width < height) {
            return width;
        }
        return height;
    }

    // 屏幕较长的一边
    public static int g(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1743, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int width = d(context);
        int height = e(context);
        if (width > height) {
            return width;
        }
        return height;
    }

    // 高宽比
    public static float h(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1744, new Class[]{Context.class}, Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        // Height over width as a float, so 2340 by 1080 gives about 2.17. A zero width gives
        // infinity or NaN rather than throwing.
        return ((float) e(context)) / ((float) d(context));
    }

    // 状态栏高度，取不到时为-1
    public static int i(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1749, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Starts at -1, so callers get -1 when the platform has no status_bar_height dimension.
        int statusBarHeight = -1;
        // Looks up the framework dimension by name; getIdentifier returns 0 when no such resource
        // exists, and the check below treats that as missing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
