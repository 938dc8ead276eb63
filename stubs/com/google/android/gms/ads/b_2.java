// Stand-in for the ads SDK's AdListener under its shrunk name.
package com.google.android.gms.ads;

public abstract class b_2 {

    // onAdFailedToLoad
    public void a(int errorCode) {
    }

    // onAdLoaded
    public void d() {
    }
}
