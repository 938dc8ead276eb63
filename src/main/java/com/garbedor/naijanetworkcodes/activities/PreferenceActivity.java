package com.garbedor.naijanetworkcodes.activities;

/**
 * The Settings screen of the main menu. The app reads no setting yet, so it lists none.
 */
public class PreferenceActivity extends android.preference.PreferenceActivity {
}
