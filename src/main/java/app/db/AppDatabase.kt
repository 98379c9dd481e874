/*
 * Owns one SQLite file and runs every read and write on the IO dispatcher, with writes inside a
 * transaction. The DAOs go through read and write rather than opening the database themselves.
 */
package app.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The app's SQLite database: search results with their properties, and the ad units. */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, "catalogue.db", null, 1) {

    /**
     * SQLiteOpenHelper calls this only when the file is first created, so a changed statement
     * reaches only fresh installs.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // images and files hold JSON arrays
        db.execSQL("CREATE TABLE resources (id INTEGER PRIMARY KEY, name TEXT, category TEXT, description TEXT, version TEXT, images TEXT, files TEXT, rewarded INTEGER, user_id INTEGER, apk_id INTEGER, created_at TEXT, updated_at TEXT)")
        db.execSQL("CREATE TABLE resource_properties (resource_id INTEGER PRIMARY KEY, category TEXT, rewarded INTEGER, downloaded INTEGER, unlocked INTEGER)")
        db.execSQL("CREATE TABLE ads (id INTEGER PRIMARY KEY, name TEXT, app_open TEXT, banner TEXT, native TEXT, interstitial TEXT, rewarded TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * The first readableDatabase access opens the file, off the main thread, creating it through
     * onCreate if needed.
     */
    suspend fun <T> read(block: (SQLiteDatabase) -> T): T = withContext(Dispatchers.IO) { block(readableDatabase) }

    /** Runs [block] in one transaction. */
    suspend fun write(block: (SQLiteDatabase) -> Unit) = withContext(Dispatchers.IO) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            // If block throws, setTransactionSuccessful is skipped and endTransaction rolls back
            // every write block made; the exception then reaches the caller.
            block(db)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
