// Stand-in for AndroidX's FragmentActivity: an activity that hosts fragments.
package androidx.fragment.app;

import android.app.Activity;

/**
 * Extends Activity directly; AndroidX's extends ComponentActivity.
 */
public class FragmentActivity extends Activity {
    private FragmentManager fragments;

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this);
        }
        return fragments;
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }
}
