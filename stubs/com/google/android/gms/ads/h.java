// Stand-in for the ads SDK's InterstitialAd under its shrunk name: it serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class h {

    public h(Context context) {
    }

    // setAdUnitId
    public void a(String adUnitId) {
    }

    // loadAd
    public void a(d request) {
    }
}
