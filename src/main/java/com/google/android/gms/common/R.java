package com.google.android.gms.common;

/**
 * The play-services-basement library's string resource id, as this app numbers it. Holds one
 * compile-time int constant whose value is fixed, never computed.
 */
public final class R {
    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131689648;
    }
}
