// Stand-in for Glide's ApplicationVersionSignature (shrunk name).
package d.b.a.r;

import android.content.Context;

import d.b.a.m.m;

public class a {

    /** The key of the app that the context belongs to. */
    public static m c(Context context) {
        return new m(context.getPackageName());
    }
}
