package app.playservices.status;

/**
 * Holds one compile-time int constant whose value is fixed, never computed.
 */
public final class PlayServicesStatus {

    public static final int common_google_play_services_unknown_issue = 2131689648;
}
