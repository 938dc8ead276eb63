// Stand-in for the support library's FragmentPagerAdapter under its shrunk name.
package android.support.v4.app;

public abstract class o {
    public final k manager;

    public o(k manager) {
        this.manager = manager;
    }

    // getItem
    public abstract f c(int position);

    // getCount
    public abstract int a();

    // getPageTitle
    public CharSequence a(int position) {
        return null;
    }
}
