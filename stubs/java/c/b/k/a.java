// Stand-in for AndroidX's ActionBar (shrunk name), handing on to the framework's bar.
package c.b.k;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the title. */
    public void j(CharSequence title) {
        bar.setTitle(title);
    }

    /** Turns the up arrow on or off. */
    public void h(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }
}
