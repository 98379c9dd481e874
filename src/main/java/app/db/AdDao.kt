/*
 * Reads and writes the ads table. insertAds stores the fetched units in one transaction through
 * AppDatabase.write, and getAds returns them ordered by id.
 */
package app.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.model.AdModel

class AdDao(private val db: AppDatabase) {

    /** Stores the ad units, replacing those with the same id. */
    suspend fun insertAds(ads: List<AdModel>) = db.write { w ->
        for (ad in ads) {
            // The keys must match the ads columns; the nativeAd field goes into the native column.
            val values = ContentValues().apply {
                put("id", ad.id)
                put("name", ad.name)
                put("app_open", ad.appOpen)
                put("banner", ad.banner)
                put("native", ad.nativeAd)
                put("interstitial", ad.interstitial)
                put("rewarded", ad.rewarded)
            }
            w.insertWithOnConflict("ads", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    /**
     * Columns are read by position, 0 to 6 in the SELECT order with name last, so the SELECT list
     * and the AdModel arguments must change together. An empty table gives an empty list.
     */
    suspend fun getAds(): List<AdModel> = db.read { r ->
        r.rawQuery("SELECT id, app_open, banner, native, interstitial, rewarded, name FROM ads ORDER BY id", null).use { c ->
            generateSequence { if (c.moveToNext()) c else null }
                .map { AdModel(it.getInt(0), it.getString(1), it.getString(2), it.getString(3), it.getString(4), it.getString(5), it.getString(6)) }
                .toList()
        }
    }
}
