/*
 * Exercises DataRepository in two ways. The Koin instance talks to the local test backend, whose
 * fixed answers the assertions name. serving() builds a second repository on the same DAO, prefs
 * and Koin dependencies, pointed at a MockWebServer with queued replies. The checks cover
 * appCheck's stored APK record, search storage that keeps local flags, refresh flags that turn
 * true only on success, and fetching ads and tab config only on demand. Both repositories share
 * one database and one ConfigPrefs, so a call on one changes what the other reads.
 */
package app.repository

import app.api.ApiService
import app.db.AdDao
import app.db.AppDatabase
import app.db.ResourceDao
import com.quasavel.modmcpemaster.AppTest
import e.a.a.shared.ConfigPrefs
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest : AppTest() {
    /**
     * A getter, because each test starts a new Koin context.
     */
    private val koin get() = GlobalContext.get()
    private val prefs get() = koin.get<ConfigPrefs>()
    private val resourceDao get() = koin.get<ResourceDao>()
    private val server = MockWebServer()

    /** The app's repository, against the backend stand-in. */
    private val standIn get() = koin.get<DataRepository>()

    /** The same repository against a server that answers [bodies] in turn (a number is an HTTP status). */
    private fun serving(vararg bodies: Any): DataRepository {
        // An Int becomes a status-only reply and a String a body with status 200. Replies are
        // served one per request, in the order given.
        bodies.forEach { server.enqueue(if (it is Int) MockResponse().setResponseCode(it) else MockResponse().setBody(it as String)) }
        // The two koin.get() calls take their types from the constructor's parameters.
        return DataRepository(resourceDao, ApiService(server.url("/").toString()), koin.get(), prefs, koin.get())
    }

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun appCheckStoresTheServersRecordAndFailsForAForeignAppOrAnError() = runBlocking {
        // The backend's record is stored, with id 7, even though appCheck returns false.
        assertFalse(standIn.appCheck())
        assertEquals(7, prefs.prefs.getInt("APK_ID", -1))
        assertEquals("Add-on Catalogue", prefs.prefs.getString("APK_NAME", null))

        // A 500 overwrites the stored record with 0 and an empty name instead of keeping the old
        // one.
        assertFalse(serving(500).appCheck())
        assertEquals(0, prefs.prefs.getInt("APK_ID", -1))
        assertEquals("", prefs.prefs.getString("APK_NAME", null))
        // A reply whose data is null fails as well.
        assertFalse(serving("""{"data": null}""").appCheck())
    }

    @Test
    fun searchStoresAndReturnsTheMatchesKeepingStoredFlags() = runBlocking {
        val found = standIn.doSearch("texture")
        assertEquals(listOf("Pixel Textures"), found.map { it.name })
        assertEquals(listOf("pixel_textures.zip"), found[0].files)
        // Files and images are stored as JSON array text, and image paths carry the backend's
        // host.
        val rows = koin.get<AppDatabase>().readableDatabase.rawQuery("SELECT files, images FROM resources WHERE id = 3", null)
        rows.use {
            assertTrue(it.moveToFirst())
            assertEquals("[\"pixel_textures.zip\"]", it.getString(0))
            assertEquals("[\"http://127.0.0.1:8089/storage/upload/images/pixel.png\"]", it.getString(1))
        }
        // Unlocking locally and then searching again checks that storing fresh results keeps the
        // local unlocked flag.
        resourceDao.setUnlocked(3, true)
        standIn.doSearch("pixel")
        assertTrue(resourceDao.getProperties(3)!!.unlocked)

        assertTrue(standIn.doSearch("nothing like it").isEmpty())
        // A server error gives an empty result and stores nothing, so id 1 stays absent.
        assertTrue(serving(500).doSearch("castle").isEmpty())
        assertNull(resourceDao.getProperties(1))
    }

    @Test
    fun refreshStoresRuleAdsAndConfigAndSetsEachFlagOnlyOnSuccess() = runBlocking {
        // Seeds a stored page that refresh must remove.
        koin.get<PagePrefs>().editor.putInt("PAGE", 2).commit()
        standIn.refresh()
        assertFalse(koin.get<PagePrefs>().prefs.contains("PAGE"))
        // Interval 3 comes from the backend's rule.
        assertEquals(3, prefs.adRule!!.interval)
        assertNotNull(prefs.appConfig)
        assertEquals(listOf("AdMob", "Fan", "MoPub", "StartApp", "Unity"), koin.get<AdDao>().getAds().map { it.name })
        for (flag in listOf("AD_RULE_REFRESHED", "AD_REFRESHED", "TAB_CONFIG_REFRESHED")) assertTrue(flag, prefs.prefs.getBoolean(flag, false))

        // an error leaves a flag false, an empty answer too
        serving(500, """{"data": null}""", 500).refresh()
        for (flag in listOf("AD_RULE_REFRESHED", "AD_REFRESHED", "TAB_CONFIG_REFRESHED")) assertFalse(flag, prefs.prefs.getBoolean(flag, true))
        // The failed rule fetch keeps the previously stored rule, still with interval 3.
        assertEquals(3, prefs.adRule!!.interval)
    }

    @Test
    fun adsAndTabConfigAreFetchedOnlyWhenNotRefreshedOrNotCached() = runBlocking {
        // Queues one ads list, then two tab configs for the later fetches.
        val repository = serving("""{"data": [{"id": 9, "name": "AdMob", "app_open": "unit"}]}""", """{"data": {}}""", """{"data": {}}""")
        // the flags default to refreshed, so a first start serves what is stored
        assertTrue(repository.getAds().isEmpty())
        // With the refreshed flag set, getAds reads only the database and sends no request.
        assertEquals(0, server.requestCount)
        prefs.editor.putBoolean("AD_REFRESHED", false).commit()
        // Clearing AD_REFRESHED forces one fetch, whose single ad's app_open unit is returned.
        assertEquals("unit", repository.getAds().single().appOpen)
        assertEquals(1, server.requestCount)
        repository.getAds()
        // The count stays 1, so the fetch set the flag back and the stored ads were served.
        assertEquals(1, server.requestCount)

        // a config is fetched while none is cached, then served from the cache
        assertNotNull(repository.getTabConfig())
        assertEquals(2, server.requestCount)
        repository.getTabConfig()
        assertEquals(2, server.requestCount)
        prefs.editor.putBoolean("TAB_CONFIG_REFRESHED", false).commit()
        // A cleared flag forces a third request even with a config cached.
        repository.getTabConfig()
        assertEquals(3, server.requestCount)
    }
}
