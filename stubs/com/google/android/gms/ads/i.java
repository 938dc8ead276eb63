// Stand-in for the ads SDK's MobileAds under its shrunk name: there is nothing to initialise.
package com.google.android.gms.ads;

import android.content.Context;

public class i {

    // initialize
    public static void a(Context context, String appId) {
    }
}
