/*
 * Gives static access to one SharedPreferences file, "wallpaper"; the string getters return "" for
 * a key that was never set. The setters use apply, so a new value can be read at once while the
 * disk write happens later.
 */
package love.hot.salmanphotos.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The values that screens hand on to each other, kept in SharedPreferences. init is called from
 * BaseActivity.onCreate before any of them is read.
 */
public class PreferenceManager {
    /**
     * Null until init runs, so any getter or setter called earlier throws NullPointerException.
     */
    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
    }

    public static String GetCatName() {
        return preferences.getString("cat_name", "");
    }

    public static void SetCatName(String catName) {
        preferences.edit().putString("cat_name", catName).apply();
    }

    public static String Getnextcursor() {
        return preferences.getString("next_cursor", "");
    }

    public static void Setnextcursor(String nextCursor) {
        preferences.edit().putString("next_cursor", nextCursor).apply();
    }

    public static String Getimagepath() {
        return preferences.getString("image_path", "");
    }

    public static void Setimagepath(String imagePath) {
        preferences.edit().putString("image_path", imagePath).apply();
    }

    // Counts its calls and answers true on every third one.
    public static boolean setLoadAds(Context context) {
        // Opens the same file from the given context, so it works even before init. The count is
        // stored, so the every-third rhythm carries across screens and launches: counts 1, 2, 3
        // answer false, false, true.
        SharedPreferences adPreferences = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
        int count = adPreferences.getInt("load_ads_count", 0) + 1;
        adPreferences.edit().putInt("load_ads_count", count).apply();
        return count % 3 == 0;
    }
}
