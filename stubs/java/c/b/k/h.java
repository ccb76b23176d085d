// Stand-in for AndroidX's AppCompatActivity (shrunk name), on the framework's activity and
// action bar.
package c.b.k;

import android.app.ActionBar;

import c.l.a.e;
import c.l.a.j;

public class h extends e {
    private j fragments;

    /** The fragment manager. */
    public j m() {
        if (fragments == null) {
            fragments = new j(this);
        }
        return fragments;
    }

    /** The action bar, or null when the theme has none. */
    public c.b.k.a r() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new c.b.k.a(bar);
    }
}
