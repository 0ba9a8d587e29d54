package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in SharedPreferences, such as the cached app list and its fetch time.
 */
public class CacheStore {
    public final SharedPreferences prefs;

    public CacheStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("cache_store", Context.MODE_PRIVATE);
    }

    /**
     * Each call wraps the same preferences file, so all instances see the same values.
     */
    public static CacheStore getInstance(Context context) {
        return new CacheStore(context);
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public String getValue(String key) {
        return prefs.getString(key, null);
    }

    public void setValue(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}
