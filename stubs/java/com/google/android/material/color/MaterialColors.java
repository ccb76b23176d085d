// Stand-in for Material's theme colour helper.
package com.google.android.material.color;

import android.content.Context;
import android.util.TypedValue;

public class MaterialColors {

    /** The theme's colour for the attribute, or the default when the theme has none. */
    public static int getColor(Context context, int colorAttributeResId, int defaultValue) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(colorAttributeResId, value, true) ? value.data : defaultValue;
    }
}
