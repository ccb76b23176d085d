// Stand-in for AndroidX's FragmentActivity (shrunk name): an activity that hosts fragments.
package c.l.a;

import android.app.Activity;

public class e extends Activity {

    /** Invalidates the options menu. */
    public void p() {
        invalidateOptionsMenu();
    }

    /** The host handed to fragments. */
    public static class a {
        public final e this$0;

        public a(e activity) {
            this$0 = activity;
        }
    }
}
