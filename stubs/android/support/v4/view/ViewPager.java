// Stand-in for the support library's ViewPager: builds every page when its adapter is set and shows
// the current one.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private int currentItem;
    private Runnable onPageChange;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int position = 0; position < adapter.getCount(); position++) {
            addView(adapter.getItem(position).createView(adapter.manager, this));
        }
        setCurrentItem(0, false);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * smoothScroll is ignored, and the change callback runs even when the item is unchanged, where
     * the library's ViewPager returns early.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        currentItem = item;
        for (int position = 0; position < getChildCount(); position++) {
            getChildAt(position).setVisibility(position == item ? VISIBLE : GONE);
        }
        if (onPageChange != null) {
            onPageChange.run();
        }
    }

    public void setOnPageChange(Runnable onPageChange) {
        this.onPageChange = onPageChange;
    }
}
