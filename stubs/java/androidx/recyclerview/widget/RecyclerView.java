// Stand-in for AndroidX's RecyclerView: a list whose rows its adapter makes and binds, rebound on
// each change the adapter reports.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.lists.remove(this);
        }
        this.adapter = adapter;
        // A null adapter throws here; AndroidX accepts null and empties the list.
        adapter.lists.add(this);
        removeAllViews();
        holders.clear();
        changed(0, adapter.getItemCount());
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        setOrientation(layout.orientation);
    }

    /** A text naming this view, for messages. */
    public String exceptionLabel() {
        return " " + this + ", adapter:" + adapter + ", context:" + getContext();
    }

    void removed(int start, int count) {
        for (int i = 0; i < count && start < holders.size(); i++) {
            holders.remove(start);
            removeViewAt(start);
        }
    }

    /** Makes rows up to the adapter's count, drops any beyond it, and binds the range. */
    void changed(int start, int count) {
        int total = adapter.getItemCount();
        while (holders.size() > total) {
            removed(holders.size() - 1, 1);
        }
        while (holders.size() < total) {
            // All rows are made and bound at once, with viewType always 0 and no recycling;
            // AndroidX makes only the visible rows and asks getItemViewType.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holders.add(holder);
            addView(holder.itemView);
            adapter.onBindViewHolder(holder, holders.size() - 1);
        }
        for (int i = start; i < start + Math.min(count, total - start); i++) {
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }

    public abstract static class Adapter {
        /** The lists that show this adapter, told of each change. */
        final ArrayList<RecyclerView> lists = new ArrayList<>();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public void notifyDataSetChanged() {
            notifyItemRangeChanged(0, Integer.MAX_VALUE);
        }

        public void notifyItemRemoved(int position) {
            for (RecyclerView list : lists) {
                list.removed(position, 1);
            }
        }

        public void notifyItemRangeChanged(int start, int count) {
            for (RecyclerView list : lists) {
                list.changed(start, count);
            }
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
