// Stand-in for AndroidX's RecyclerView (with shrunk names beside the plain ones): a list whose
// rows its adapter makes and binds, rebound on each change the adapter reports.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    public static final int VERTICAL = 1;

    private e adapter;
    private final ArrayList<a0> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(e adapter) {
        if (this.adapter != null) {
            this.adapter.a_4.lists.remove(this);
        }
        this.adapter = adapter;
        adapter.a_4.lists.add(this);
        removeAllViews();
        holders.clear();
        changed(0, adapter.a());
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        setOrientation(layout.orientation);
    }

    /** A text naming this view, for messages. */
    public String A() {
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
        int total = adapter.a();
        while (holders.size() > total) {
            removed(holders.size() - 1, 1);
        }
        while (holders.size() < total) {
            a0 holder = adapter.d(this, 0);
            holders.add(holder);
            addView(holder.itemView);
            adapter.c(holder, holders.size() - 1);
        }
        for (int i = start; i < start + Math.min(count, total - start); i++) {
            adapter.c(holders.get(i), i);
        }
    }

    /** The adapter under its shrunk name. */
    public abstract static class e {
        public final AdapterDataObservable a_4 = new AdapterDataObservable();

        /** Creates a row holder. */
        public abstract a0 d(ViewGroup parent, int viewType);

        /** Binds a row. */
        public abstract void c(a0 holder, int position);

        /** The item count. */
        public abstract int a();
    }

    /** Tells the lists that show an adapter what changed. */
    public static class AdapterDataObservable {
        final ArrayList<RecyclerView> lists = new ArrayList<>();

        /** All changed. */
        public void b() {
            c(0, Integer.MAX_VALUE);
        }

        /** A range changed. */
        public void c(int start, int count) {
            for (RecyclerView list : lists) {
                list.changed(start, count);
            }
        }

        /** A range was removed. */
        public void d(int start, int count) {
            for (RecyclerView list : lists) {
                list.removed(start, count);
            }
        }
    }

    /** The row holder under its shrunk name. */
    public static class a0 {
        public final View itemView;

        public a0(View itemView) {
            this.itemView = itemView;
        }
    }

    public static class ViewHolder extends a0 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The adapter under its plain names, reached through e's. */
    public abstract static class Adapter extends e {
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        @Override
        public a0 d(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @Override
        public void c(a0 holder, int position) {
            onBindViewHolder((ViewHolder) holder, position);
        }

        @Override
        public int a() {
            return getItemCount();
        }

        public void notifyItemRemoved(int position) {
            a_4.d(position, 1);
        }

        public void notifyItemRangeChanged(int start, int count) {
            a_4.c(start, count);
        }
    }
}
