package app.repository

import android.content.SharedPreferences
import android.util.Log
import app.api.ApiService
import app.api.response.ApiEmpty
import app.api.response.ApiError
import app.api.response.ApiSuccess
import app.db.AdDao
import app.db.ResourceDao
import app.model.AdModel
import app.model.ApkModel
import app.model.Resource
import e.a.a.shared.ConfigPrefs
import app.shared.getClassTag
import app.shared.toResourceProperty
import com.google.gson.Gson
import com.quasavel.modmcpemaster.model.AdRule
import com.quasavel.modmcpemaster.model.TabConfig

class DataRepository(val resourceDao: ResourceDao,
                     private val api : ApiService,
                     private val adDao: AdDao,
                     private val appPreference: ConfigPrefs,
                     private val resourcePagePref: PagePrefs
) {

    /**
     * Checks to see if the apk is valid
     */
    suspend fun appCheck() : Boolean {
        // The stored id and name are reset first, so any failed or empty check leaves 0 and an
        // empty name.
        appPreference.editor {
            putInt("APK_ID", 0)
            putString("APK_NAME", "")
        }
        when (val result = api.appCheck()) {
            is ApiSuccess -> {
                    val s = result.body.data as ApkModel
                    appPreference.editor{putString("APK_NAME", s.name)}
                    appPreference.editor{putInt("APK_ID", s.id)}
                    // True only when the server-reported app id matches this exact package id.
                    return (s.appId == "com.exampleapps.modmcpemaster.mcpeaddons")
            }
            is ApiError -> {
                Log.e(getClassTag(), "appcheck: ${result.message}")
            }
            is ApiEmpty -> {
                Log.e(getClassTag(), "appcheck: empty")
            }
        }
        return false
    }

    /**
     * Makes a network search for resources matching [q] and saves the results to db
     */
    suspend fun doSearch(q: String): List<Resource> {
        // An error or empty result returns an empty list and writes nothing to db.
        when (val result = api.search(keyword = q)) {
            is ApiSuccess -> {
                    val s = result.body.data as List<Resource>
                    // Resources are inserted before their properties, and both come from the same
                    // network list, which is returned as-is.
                    resourceDao.insertResources(s)
                    resourceDao.insertProperties(s.map { wp -> wp.toResourceProperty() })
                    return s
            }
            is ApiError,
            is ApiEmpty -> return listOf()
        }
    }

    /**
     * Makes a network call for ads and saves the returned ad entities to db
     */
    suspend fun fetchAdConfig() {
        // An empty result is ignored and leaves AD_REFRESHED unchanged.
        when (val result = api.adConfig()) {
            is ApiSuccess -> {
                val s = result.body.data as List<AdModel>
                adDao.insertAds(s)
                appPreference.editor {  putBoolean("AD_REFRESHED", true) }
            }
            is ApiError -> {
                Log.e(getClassTag(), "adConfig: ${result.message}")
            }
            is ApiEmpty -> { }
        }
    }

    /**
     * Makes a network call for ad settings
     */
    suspend fun fetchAdRule() {
        when (val result = api.adRule()) {
            is ApiSuccess -> {
                val s = result.body.data as AdRule
                // The rule is kept as a JSON string under AD_RULE.
                appPreference.editor{    putString("AD_RULE", Gson().toJson(s))}
                appPreference.editor{ putBoolean("AD_RULE_REFRESHED", true)}
            }
            is ApiError -> {
                Log.e(getClassTag(), "ad rule: ${result.message}")
            }
            is ApiEmpty -> { }
        }
    }

    /**
     * fetch network config for ui tabs and other details
     */
    suspend fun fetchTabConfig() {
        when(val result = api.tabConfig()) {
            is ApiSuccess -> {
                    val s = result.body.data as TabConfig
                    // The config is stored as JSON under APP_CONFIG, which getTabConfig reads back
                    // through appConfig.
                    appPreference.editor{ putString("APP_CONFIG", Gson().toJson(s))}
                    appPreference.editor {  putBoolean("TAB_CONFIG_REFRESHED", true) }
            }
            is ApiError -> {
                Log.e(getClassTag(), "tab: ${result.message}")
            }
            is ApiEmpty -> { }
        }
    }

    /**
     * Serves ads from db, fetching them from network first if they were not refreshed.
     */
    suspend fun getAds() : List<AdModel> {
        // The default is true, so ads are fetched here only after refresh has cleared the flag and
        // that fetch has not yet succeeded.
        if (!appPreference.prefs.getBoolean("AD_REFRESHED", true))
            fetchAdConfig()
        return adDao.getAds()
    }

    /**
     * Serves tab config from cache if possible
     * otherwise from network
     */
    suspend fun getTabConfig(): TabConfig? {
        // A fetch happens when the flag is false or no config is cached yet, so a cached config is
        // served without network traffic.
        if (!appPreference.prefs.getBoolean("TAB_CONFIG_REFRESHED", true)
            || appPreference.appConfig == null) {
            fetchTabConfig()
        }
        return appPreference.appConfig
    }

    /**
     * Refreshes app data. (rule, tab config and ads)
     */
    suspend fun refresh (){
        // Every refresh flag is cleared before its fetch, and only a successful fetch sets it back
        // to true, so a failed fetch leaves it false and a later getAds or getTabConfig retries.
        resourcePagePref.editor.clear().commit()
        appPreference.editor{ putBoolean("AD_RULE_REFRESHED", false)}
        appPreference.editor{  putBoolean("AD_REFRESHED", false) }
        appPreference.editor {  putBoolean("TAB_CONFIG_REFRESHED", false) }
        fetchAdRule()
        fetchAdConfig()
        fetchTabConfig()
    }
}

/** Edits the shared preferences through the ConfigPrefs editor, then applies the edit. */
private inline fun ConfigPrefs.editor(block: SharedPreferences.Editor.() -> Unit) {
    editor.block()
    editor.apply()
}
