/*
 * Reads the theme position from the private "AccountPreferences" SharedPreferences file, returning
 * 1 when none is stored; getDefaultThemePos always returns 2 whatever context it receives.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 读取帐户首选项中的主题设置
 */
public class ThemePreferences {
  public static final String THEME_POS_KEY = "new_theme_pos";
  private static final String PREFS_NAME = "AccountPreferences";

  private SharedPreferences prefs;

  public ThemePreferences(Context context) {
    prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public int getNewThemePos() {
    return prefs.getInt(THEME_POS_KEY, 1);
  }

  public int getDefaultThemePos(Context context) {
    return 2;
  }
}
