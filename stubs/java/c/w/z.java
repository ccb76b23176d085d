// Stand-in for one shrunk class that holds helpers of several libraries: Glide's precondition,
// the ads start-up, Material's theme colour and Kotlin's null check.
package c.w;

import android.content.Context;
import android.util.TypedValue;

import d.c.b.a.a.v.b_2;
import d.c.b.a.a.v.c_2;

public class z {

    /** Throws NullPointerException with the message when the object is null; else gives it back. */
    public static <T> T d(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /** Starts the ads service; with none to reach here, it calls back at once. */
    public static void D(Context context, c_2 listener) {
        listener.a(new b_2());
    }

    /** The theme's colour for the attribute, or the default when the theme has none. */
    public static int w(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : defaultColor;
    }

    /** Throws NullPointerException when either is null. */
    public static void P0(Object first, Object second) {
        if (first == null || second == null) {
            throw new NullPointerException();
        }
    }
}
