/*
 * Stores search results and their per-item flags in two tables through AppDatabase. Resources are
 * overwritten on every insert, while property rows are only ever added, so flags set through
 * setUnlocked and setDownloaded survive later fetches of the same item.
 */
package app.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.model.Resource
import app.model.ResourceProperties
import com.google.gson.Gson

class ResourceDao(private val db: AppDatabase) {
    private val gson = Gson()

    /** Stores the resources, replacing those with the same id. */
    suspend fun insertResources(resources: List<Resource>) = db.write { w ->
        for (r in resources) {
            val values = ContentValues().apply {
                put("id", r.id)
                put("name", r.name)
                put("category", r.category)
                put("description", r.desc)
                put("version", r.version)
                // The lists are stored as JSON text, so they must be parsed back when read.
                put("images", gson.toJson(r.images))
                put("files", gson.toJson(r.files))
                put("rewarded", r.rewarded)
                put("user_id", r.userId)
                put("apk_id", r.apkId)
                put("created_at", r.createdAt)
                put("updated_at", r.updatedAt)
            }
            w.insertWithOnConflict("resources", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    /** Stores the properties of resources that have none yet; stored flags are kept. */
    suspend fun insertProperties(properties: List<ResourceProperties>) = db.write { w ->
        for (p in properties) {
            val values = ContentValues().apply {
                put("resource_id", p.resourceId)
                put("category", p.category)
                // Boolean values are bound as 1 or 0, which getProperties turns back into true or
                // false with == 1.
                put("rewarded", p.rewarded)
                put("downloaded", p.downloaded)
                put("unlocked", p.unlocked)
            }
            w.insertWithOnConflict("resource_properties", null, values, SQLiteDatabase.CONFLICT_IGNORE)
        }
    }

    /**
     * Returns null when no row exists for the id. For example, id 42 is bound as the string "42"
     * to the placeholder.
     */
    suspend fun getProperties(id: Int): ResourceProperties? = db.read { r ->
        r.rawQuery("SELECT category, rewarded, downloaded, unlocked FROM resource_properties WHERE resource_id = ?", arrayOf(id.toString())).use { c ->
            if (c.moveToFirst()) ResourceProperties(id, c.getString(0), c.getInt(1) == 1, c.getInt(2) == 1, c.getInt(3) == 1) else null
        }
    }

    suspend fun setUnlocked(id: Int, unlocked: Boolean) = setFlag(id, "unlocked", unlocked)

    suspend fun setDownloaded(id: Int, downloaded: Boolean) = setFlag(id, "downloaded", downloaded)

    /**
     * column is one of two fixed names, never caller text. The update matches no row until
     * insertProperties has stored one for that id, and until then nothing changes.
     */
    private suspend fun setFlag(id: Int, column: String, value: Boolean) = db.write { w ->
        w.update("resource_properties", ContentValues().apply { put(column, value) }, "resource_id = ?", arrayOf(id.toString()))
    }
}
