/*
 * Hands a pager's window insets to every child and reports, for each side, the smallest
 * system-window inset among the view's own result and all the children's results.
 * ViewCompat.onApplyWindowInsets runs first so the pager applies the insets itself. Unless that
 * result is consumed, it goes unchanged to each child in index order while the shared tempRect
 * narrows side by side. The one rect is reused by every call, so its values only mean something
 * during a call.
 */
package androidx.viewpager.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class ViewPagerInsetsListener implements OnApplyWindowInsetsListener {

    public final ViewPager viewPager;
    /**
     * Holds the running minimum of each side within one call and is overwritten at the start of
     * the next.
     */
    public final Rect tempRect;

    public ViewPagerInsetsListener(ViewPager viewPager) {
        this.viewPager = viewPager;
        tempRect = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat consumedInsets = ViewCompat.onApplyWindowInsets(view, insets);

        // Insets that are already consumed are handed back unchanged
        if (consumedInsets.isConsumed()) {
            return consumedInsets;
        }

        // The rect starts from the view's own insets, so each side can only shrink as children are
        // folded in. With no children, those values come back unchanged.
        tempRect.left = consumedInsets.getSystemWindowInsetLeft();
        tempRect.top = consumedInsets.getSystemWindowInsetTop();
        tempRect.right = consumedInsets.getSystemWindowInsetRight();
        tempRect.bottom = consumedInsets.getSystemWindowInsetBottom();

        // Dispatch to every child and keep the smallest inset on each side
        for (int i = 0, count = viewPager.getChildCount(); i < count; i++) {
            // Every child gets the same consumedInsets, so what one child returns never changes
            // what the next child is given.
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), consumedInsets);
            tempRect.left = Math.min(childInsets.getSystemWindowInsetLeft(), tempRect.left);
            tempRect.top = Math.min(childInsets.getSystemWindowInsetTop(), tempRect.top);
            tempRect.right = Math.min(childInsets.getSystemWindowInsetRight(), tempRect.right);
            tempRect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), tempRect.bottom);
        }

        // For example, own left 24 with children returning 24 and 0 gives left 0.
        return consumedInsets.replaceSystemWindowInsets(tempRect.left, tempRect.top, tempRect.right, tempRect.bottom);
    }
}
