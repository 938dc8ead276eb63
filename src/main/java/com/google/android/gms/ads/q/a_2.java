/*
 * Seven int constants, s1 through s7, holding consecutive values, each one greater than the last.
 */
package com.google.android.gms.ads.q;

public final class a_2 {
    public static final int s1 = 2131689950;
    public static final int s2 = 2131689951;
    public static final int s3 = 2131689952;
    public static final int s4 = 2131689953;
    public static final int s5 = 2131689954;
    public static final int s6 = 2131689955;
    public static final int s7 = 2131689956;

}
