// Stand-in for the Mobile Ads logging helper (shrunk name).
package d.c.b.a.a.w.b;

import android.util.Log;

public class h1 {

    /** Logs the message and the error. */
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
