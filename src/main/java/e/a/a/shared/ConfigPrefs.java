/*
 * Reads app settings stored as JSON strings in the private "config" preferences and turns them
 * into model objects with Gson. Each getter reads its key from the preferences on every call, so
 * it sees whatever was last saved. A parse failure gives null instead of an exception, so callers
 * must handle null for both configs.
 */
package e.a.a.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quasavel.modmcpemaster.model.AdRule;
import com.quasavel.modmcpemaster.model.TabConfig;

public final class ConfigPrefs {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public ConfigPrefs(Context context) {
        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public final TabConfig getAppConfig() {
        // A missing key gives the empty string, and Gson returns null for empty input, so an unset
        // config also ends up as null.
        String appConfig = prefs.getString("APP_CONFIG", "");

        TabConfig appConfig1 = null;

        String str = appConfig;
        Gson gson = new Gson();
        try {
            Object object;
            object = gson.fromJson(str, TabConfig.class);
            appConfig1 = (TabConfig) object;
        } catch (Exception e) {
            appConfig1 = null;
        }

        return appConfig1;
    }

    public final AdRule getAdRule() {
        String adRule = prefs.getString("AD_RULE", "");

        AdRule adRule1 = null;

        String str = adRule;
        Gson gson = new Gson();
        try {
            Object object;
            object = gson.fromJson(str, AdRule.class);
            adRule1 = (AdRule) object;
        } catch (Exception e) {
            adRule1 = null;
        }

        return adRule1;
    }

    public final int getClickCount() {
        // Gives 0 when no count has been stored yet.
        return prefs.getInt("CLICK_COUNT", 0);
    }

}
