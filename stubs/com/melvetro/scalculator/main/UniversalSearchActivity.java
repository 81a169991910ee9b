// Stand-in for the app's own UniversalSearchActivity (the world-time place picker of issue 12), which
// does not build yet while DateViewPagerFragment names it. Delete this file when the real one joins
// the build. lookupChineseName gives the zone's Chinese display name from the JDK; there is no picker.
package com.melvetro.scalculator.main;

import android.app.Activity;

import java.util.Locale;
import java.util.TimeZone;

public class UniversalSearchActivity extends Activity {

    public static String lookupChineseName(String timeZoneName) {
        return TimeZone.getTimeZone(timeZoneName).getDisplayName(Locale.CHINA);
    }
}
