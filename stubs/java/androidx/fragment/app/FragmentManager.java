// Stand-in for AndroidX's FragmentManager: hosts the fragments of one activity.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {
    private final FragmentActivity activity;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Attaches the fragment to the activity, creates it and returns its view for the container. */
    public View add(Fragment fragment, ViewGroup container) {
        // AndroidX adds fragments through a transaction; here it all runs at once.
        fragment.host = activity;
        fragment.onCreate(null);
        return fragment.onCreateView(LayoutInflater.from(activity), container, null);
    }
}
