// Stand-in for AndroidX's OnApplyWindowInsetsListener (shrunk name).
package c.h.m;

import android.view.View;

public interface k {
    z a(View view, z insets);
}
