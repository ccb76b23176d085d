// Stand-in for AndroidX's Fragment: a part of a screen that a host activity attaches, creates and
// gives a view.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** The host, set when the fragment is added to an activity. */
    FragmentActivity host;
    private boolean hasMenu;

    /**
     * Empty here, so overrides may skip super; AndroidX throws when they do.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDestroyView() {
    }

    public final Context getContext() {
        return host;
    }

    /** Turns the options menu on or off and has the host rebuild it; no fragment is hidden here. */
    public void setHasOptionsMenu(boolean hasMenu) {
        if (this.hasMenu != hasMenu) {
            this.hasMenu = hasMenu;
            if (host != null) {
                host.supportInvalidateOptionsMenu();
            }
        }
    }
}
