// Stand-in for AndroidX's FragmentManager (shrunk name): hosts the fragments of one activity.
package c.l.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class j {
    public final e activity;

    public j(e activity) {
        this.activity = activity;
    }

    /** Attaches the fragment to the activity, creates it and returns its view for the container. */
    public View add(Fragment fragment, ViewGroup container) {
        fragment.u = new e.a(activity);
        fragment.onCreate(null);
        return fragment.B(LayoutInflater.from(activity), container, null);
    }
}
