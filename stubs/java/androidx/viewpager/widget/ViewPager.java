// Stand-in for AndroidX's ViewPager: shows one fragment page of its adapter at a time.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import c.h.m.z;
import c.l.a.q;
import c.z.a.b_2;

public class ViewPager extends FrameLayout {
    private q adapter;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        final b_2 insetsListener = new b_2(this);
        setOnApplyWindowInsetsListener((view, insets) -> insetsListener.a(view, new z(insets)).insets);
    }

    public void setAdapter(q adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.c(); i++) {
            addView(adapter.manager.add(adapter.getItem(i), this));
        }
        setCurrentItem(0);
    }

    public q getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        current = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == item ? View.VISIBLE : View.GONE);
        }
    }
}
