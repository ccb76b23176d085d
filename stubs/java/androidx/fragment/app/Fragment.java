// Stand-in for AndroidX's Fragment (shrunk member names): a part of a screen that a host
// activity attaches, creates and gives a view.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c.l.a.e;

public class Fragment {
    /** Hidden. */
    public boolean A;
    /** Has an options menu. */
    public boolean E;
    /** Set when the base class's step was called. */
    public boolean G;
    /** The host, set when the fragment is added to an activity. */
    public e.a u;

    public void onCreate(Bundle savedInstanceState) {
        G = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The view creation step under its shrunk name; the host calls this one. */
    public View B(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    /** The view was destroyed. */
    public void C() {
        G = true;
    }

    /** The host's context. */
    public final Context k() {
        return u == null ? null : u.this$0;
    }

    /** Added to a host. */
    public final boolean v() {
        return u != null;
    }
}
