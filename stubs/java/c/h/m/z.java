// Stand-in for AndroidX's WindowInsetsCompat (shrunk name), around the framework's insets.
package c.h.m;

import android.view.WindowInsets;

public class z {
    public final WindowInsets insets;

    public z(WindowInsets insets) {
        this.insets = insets;
    }

    /** Bottom. */
    public int a() {
        return insets.getSystemWindowInsetBottom();
    }

    /** Left. */
    public int b() {
        return insets.getSystemWindowInsetLeft();
    }

    /** Right. */
    public int c() {
        return insets.getSystemWindowInsetRight();
    }

    /** Top. */
    public int d() {
        return insets.getSystemWindowInsetTop();
    }

    /** Consumed. */
    public boolean f() {
        return insets.isConsumed();
    }

    /** A copy with these sides. */
    public z g(int left, int top, int right, int bottom) {
        return new z(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
