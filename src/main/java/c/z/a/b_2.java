package c.z.a;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import c.h.m.k;
import c.h.m.s;
import c.h.m.z;

public class b_2 implements k {

    public final ViewPager b;
    public final Rect a;

    public b_2(ViewPager viewPager) {
        this.b = viewPager;
        a = new Rect();
    }

    @Override
    public z a(View view, z insets) {
        z consumedInsets = s.M(view, insets);

        // Insets that are already consumed are handed back unchanged
        if (consumedInsets.f()) {
            return consumedInsets;
        }

        // The rect starts from the view's own insets, so each side can only shrink as children are
        // folded in. With no children, those values come back unchanged.
        a.left = consumedInsets.b();
        a.top = consumedInsets.d();
        a.right = consumedInsets.c();
        a.bottom = consumedInsets.a();

        // Dispatch to every child and keep the smallest inset on each side
        for (int i = 0, count = b.getChildCount(); i < count; i++) {
            z childInsets = s.e(b.getChildAt(i), consumedInsets);
            a.left = Math.min(childInsets.b(), a.left);
            a.top = Math.min(childInsets.d(), a.top);
            a.right = Math.min(childInsets.c(), a.right);
            a.bottom = Math.min(childInsets.a(), a.bottom);
        }

        // For example, own left 24 with children returning 24 and 0 gives left 0.
        return consumedInsets.g(a.left, a.top, a.right, a.bottom);
    }
}
