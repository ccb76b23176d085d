// Stand-in for Material's theme helper (shrunk name).
package d.c.b.b.b0;

import android.content.Context;
import android.util.TypedValue;

public class g {

    /** The theme's boolean for the attribute, or the default when the theme has none. */
    public static boolean k(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
