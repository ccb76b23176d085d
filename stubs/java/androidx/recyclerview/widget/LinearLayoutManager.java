// Stand-in for AndroidX's LinearLayoutManager: lays a RecyclerView's rows out in one direction.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;

    public final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored, unlike AndroidX.
        this.orientation = orientation;
    }
}
