// Stand-in for the design library's TabLayout: a row of tabs, one per page of a ViewPager, each
// showing its page's title; tapping a tab shows its page.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private ViewPager viewPager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(final ViewPager pager) {
        // A null pager throws here, while the library's method accepts null and removes the tabs.
        viewPager = pager;
        removeAllViews();
        tabs.clear();
        for (int position = 0; position < pager.getAdapter().getCount(); position++) {
            Tab tab = new Tab(position, pager.getAdapter().getPageTitle(position));
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.setOnPageChange(new Runnable() {
            @Override
            public void run() {
                for (Tab tab : tabs) {
                    tab.view.setSelected(tab.isSelected());
                }
            }
        });
        pager.setCurrentItem(pager.getCurrentItem(), false);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        // An index out of range throws here, where the library's TabLayout returns null.
        return tabs.get(index);
    }

    public class Tab {
        final FrameLayout view = new FrameLayout(getContext());
        private final int position;
        private final CharSequence title;

        Tab(final int position, CharSequence title) {
            this.position = position;
            this.title = title;
            TextView text = new TextView(getContext());
            text.setText(title);
            view.addView(text);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position, true);
                }
            });
        }

        // The layout's android:id/text1, where it has one, shows the title.
        public Tab setCustomView(int layoutResId) {
            view.removeAllViews();
            View custom = LayoutInflater.from(getContext()).inflate(layoutResId, view, true);
            TextView text = (TextView) custom.findViewById(android.R.id.text1);
            if (text != null) {
                text.setText(title);
            }
            return this;
        }

        public boolean isSelected() {
            return viewPager.getCurrentItem() == position;
        }
    }
}
