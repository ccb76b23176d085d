// Stand-in for AndroidX's SearchView, on the framework's search view.
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
    }

    /** The query text listener, taken by the framework's setter. */
    public interface OnQueryTextListener extends android.widget.SearchView.OnQueryTextListener {
    }
}
