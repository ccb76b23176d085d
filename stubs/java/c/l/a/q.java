// Stand-in for AndroidX's FragmentPagerAdapter (shrunk name): the pages of a ViewPager, one
// fragment each.
package c.l.a;

import androidx.fragment.app.Fragment;

public abstract class q {
    public final j manager;

    public q(j manager) {
        this.manager = manager;
    }

    /** The page count. */
    public abstract int c();

    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
