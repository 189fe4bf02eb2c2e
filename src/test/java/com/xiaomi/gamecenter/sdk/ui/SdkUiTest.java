/*
 * Robolectric tests for the SDK's MiTextView and DisplayUtils. They run on a fixed screen of 320dp
 * by 470dp at xxhdpi, so the density is 3 and every pixel figure expected here follows from those
 * qualifiers.
 */
package com.xiaomi.gamecenter.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.xiaomi.gamecenter.sdk.utils.DisplayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp-xxhdpi")
public class SdkUiTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a freshly set-up activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void miTextViewRulesAddUpOnSharedParams() {
        MiTextView anchor = new MiTextView(activity);
        MiTextView view = new MiTextView(activity);
        assertEquals(anchor.hashCode(), anchor.getId());
        // Expects grey 0xFF7F7F7F text by default; the constructor that takes a click listener
        // gives black text but keeps grey as its default colour.
        assertEquals(0xFF7F7F7F, view.getCurrentTextColor());

        // Expects one shared params object: BELOW the anchor and ALIGN_PARENT_RIGHT
        // (RelativeLayout.TRUE) end up together on it. A rule's value is the anchor's id, which
        // equals its hashCode.
        RelativeLayout.LayoutParams params = view.b(anchor);
        assertSame(params, view.a());
        assertEquals(anchor.hashCode(), params.getRules()[RelativeLayout.BELOW]);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertSame(params, view.getMiLayoutParam());

        view.setMiLayoutParam(null);
        // With the shared params cleared, a new object is expected, holding only RIGHT_OF; 0 for
        // BELOW means that rule is unset.
        RelativeLayout.LayoutParams fresh = view.c(anchor);
        assertNotSame(params, fresh);
        assertEquals(0, fresh.getRules()[RelativeLayout.BELOW]);
        assertEquals(anchor.hashCode(), fresh.getRules()[RelativeLayout.RIGHT_OF]);

        MiTextView button = new MiTextView(activity, (android.view.View.OnClickListener) null);
        assertEquals(Color.BLACK, button.getCurrentTextColor());
        assertEquals(0xFF7F7F7F, button.getDefaultColor());
    }

    @Test
    public void displayFiguresAndConversions() {
        Context context = activity;
        // At density 3: 10 gives 30, and 100 gives 33 (33.33). -9.25 × 3 is -27.75, and the
        // expected -27 lies toward zero, not at the nearest -28.
        assertEquals(30, DisplayUtils.a(activity, 10f));
        assertEquals(30, DisplayUtils.a(context, 10f));
        assertEquals(33, DisplayUtils.b(activity, 100f));
        assertEquals(33, DisplayUtils.b(context, 100f));
        assertEquals(-27, DisplayUtils.a(context, -9.25f));
        assertEquals(3f, DisplayUtils.b(context), 0f);
        // 960 and 1410 are the 320dp and 470dp of the qualifiers times 3; their ratio is 1.46875.
        assertEquals(960, DisplayUtils.f(context));
        assertEquals(1410, DisplayUtils.g(context));
        assertEquals(1410 / 960f, DisplayUtils.h(context), 0.001f);
        assertEquals(Integer.valueOf(960), DisplayUtils.c(context).first);
        // The expected figure is the framework's own status_bar_height dimension, in pixels.
        assertEquals(activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android")), DisplayUtils.i(context));
    }
}
