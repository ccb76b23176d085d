// Stand-in for AndroidX's ActivityCompat (shrunk name).
package c.h.e;

import android.app.Activity;

public class a {

    /** Asks for the permissions; the answer reaches onRequestPermissionsResult. */
    public static void k(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
