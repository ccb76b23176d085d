// Stand-in for AndroidX's ContextCompat (shrunk name).
package c.h.f;

import android.content.Context;
import android.os.Process;

public class a {

    /** The permission check: PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
