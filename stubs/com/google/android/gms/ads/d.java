// Stand-in for the ads SDK's AdRequest and its builder under their shrunk names.
package com.google.android.gms.ads;

public class d {

    public static class a_2 {
        // build
        public d a() {
            return new d();
        }
    }
}
