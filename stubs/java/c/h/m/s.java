// Stand-in for AndroidX's ViewCompat (shrunk name): the insets steps of a view.
package c.h.m;

import android.view.View;

public class s {

    /** The view's own insets step. */
    public static z M(View view, z insets) {
        return new z(view.onApplyWindowInsets(insets.insets));
    }

    /** Dispatches the insets to a child. */
    public static z e(View view, z insets) {
        return new z(view.dispatchApplyWindowInsets(insets.insets));
    }
}
