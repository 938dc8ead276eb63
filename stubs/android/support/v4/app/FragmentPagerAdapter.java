// Stand-in for the support library's FragmentPagerAdapter.
package android.support.v4.app;

/**
 * Unlike the library class, this extends no PagerAdapter and exposes its manager publicly, where
 * the library keeps it private.
 */
public abstract class FragmentPagerAdapter {
    public final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
