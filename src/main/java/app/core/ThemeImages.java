/*
 * Maps a theme index to its preview drawable: index 0 gives theme_1 and index 4 gives theme_5.
 */
package app.core;

import com.itwonder.mota.mi.R;

/**
 * Preview images of the five map themes, in theme_index order.
 */
public class ThemeImages {
    public static final int[] ids = {R.drawable.theme_1, R.drawable.theme_2, R.drawable.theme_3,
            R.drawable.theme_4, R.drawable.theme_5};
}
