// Stand-in for AndroidX's AppCompatActivity, on the framework's activity and action bar.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    /** The action bar, or null when the theme has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // A new wrapper on each call, unlike AndroidX's single bar.
        return bar == null ? null : new ActionBar(bar);
    }
}
