/* Stand-in for the Xiaomi SDK's layout-rule interface that MiTextView implements. */
package com.xiaomi.gamecenter.sdk.ui;

import android.view.View;
import android.widget.RelativeLayout;

public interface a {
    void setMiLayoutParam(RelativeLayout.LayoutParams layoutParam);

    RelativeLayout.LayoutParams a(View belowView);

    RelativeLayout.LayoutParams b(View belowView);

    RelativeLayout.LayoutParams c(View view);

    RelativeLayout.LayoutParams a();

    RelativeLayout.LayoutParams b();

    RelativeLayout.LayoutParams c();

    RelativeLayout.LayoutParams d();
}
