// Stand-in for Glide (shrunk name): the image loader of the app.
package d.b.a;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    private static b_2 loader;

    public final Context context;
    /** Gives each activity its request manager. */
    public final Managers h = new Managers();

    private b_2(Context context) {
        this.context = context;
    }

    /** The loader. */
    public static b_2 b(Context context) {
        if (loader == null) {
            loader = new b_2(context.getApplicationContext());
        }
        return loader;
    }

    /** The request manager for the context. */
    public static i d(Context context) {
        return new i(b(context), context);
    }

    public class Managers {
        public i c(Activity activity) {
            return new i(b_2.this, activity);
        }
    }
}
