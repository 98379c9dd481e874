/*
 * Opens the private "page_pref" preferences file once and keeps the preferences and a single
 * editor for callers to share.
 */
package app.repository;

import android.content.Context;
import android.content.SharedPreferences;

public final class PagePrefs {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PagePrefs(Context context) {
        prefs = context.getSharedPreferences("page_pref", Context.MODE_PRIVATE);
        editor = prefs.edit();

    }

}
