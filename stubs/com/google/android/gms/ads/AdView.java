// Stand-in for the ads SDK's banner view: an empty view that serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // No ad is served, so the listener hears nothing.
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }
}
