/*
 * Drives the detail screen end to end under Robolectric against the local backend. It covers the
 * view, the download flow through Dexter's permission screen and the ad step, completion
 * broadcasts, rotation, a denied permission, a name that would leave the download folder, opening
 * downloaded files, and sharing. Each test builds a fresh activity from
 * DetailActivitykoss.newIntent with a Resource, by default an addon with two images and one
 * .mcpack file. DownloadManager is Robolectric's shadow, which records requests without running
 * them, so the tests send completion as ACTION_DOWNLOAD_COMPLETE broadcasts.
 */
package com.quasavel.modmcpemaster.viewkoss

import android.Manifest
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.model.Resource
import app.repository.DataRepository
import com.karumi.dexter.DexterActivity
import com.quasavel.modmcpemaster.AppTest
import com.quasavel.modmcpemaster.mcpeaddons.R
import com.quasavel.modmcpemaster.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest : AppTest() {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Two image URLs give the pager two pages, and the single file gives one download request.
     */
    private val addon = Resource(
        listOf("http://127.0.0.1:8089/storage/upload/images/castle.png", "http://127.0.0.1:8089/storage/upload/images/castle_gate.png"),
        "2026-02-11", 3, false, "Castle Builder", listOf("castle_builder.mcpack"), "2026-01-04",
        1, "Addon", "1.2", "Towers, walls and a drawbridge.", null, 7, 0
    )

    private fun launch(resource: Resource = addon) =
        Robolectric.buildActivity(DetailActivitykoss::class.java, DetailActivitykoss.newIntent(app, resource)).setup()

    /**
     * A getter, because the Application changes with every test.
     */
    private val downloads get() = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

    /** Clicks download and answers Dexter's permission screen with the permission granted. */
    private fun download(activity: DetailActivitykoss) {
        // Granting first makes Dexter report the permission as granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.binding.btnDownload.performClick()
        // The click starts DexterActivity, and building it runs the permission check.
        val dexter = shadowOf(activity).nextStartedActivity
        Robolectric.buildActivity(DexterActivity::class.java, dexter).setup()
        // Returns once the activity reports a running download, after the ad step.
        waitUntil { activity.isDownloading }
    }

    @Test
    fun showsTheResourceWithItsDownloadButton() {
        val activity = launch().get()
        // The button appears only after the screen's asynchronous loading.
        waitUntil { activity.binding.btnDownload.visibility == View.VISIBLE }
        assertEquals("Castle Builder", activity.binding.toolbar.title)
        assertEquals("Towers, walls and a drawbridge.", activity.binding.description.text.toString())
        assertEquals(2, activity.pagerAdapter.count)
        assertEquals(View.GONE, activity.binding.btnOpen.visibility)
        // For an addon, the open button offers install.
        assertEquals(activity.getString(R.string.install), activity.binding.btnOpen.text)
    }

    @Test
    fun downloadsEachFileAfterThePermissionAndTheAdStep() {
        // the stored ad rule names Facebook as the interstitial backup: it fails without network
        runBlocking { GlobalContext.get().get<DataRepository>().refresh() }
        val activity = launch().get()
        download(activity)

        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(activity.downloadId!!))
        assertEquals("http://127.0.0.1:8089/storage/upload/files/castle_builder.mcpack", request.uri.toString())
        // Each resource downloads into a folder named after it.
        assertTrue(request.destination.path!!.endsWith("/Castle Builder/castle_builder.mcpack"))
        assertEquals(app.getString(R.string.download_started), ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // back is blocked while the download runs
        ShadowDialog.getLatestDialog().dismiss()
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // another download's completion is ignored, this one's shows the open button
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, activity.downloadId!! + 1))
        // Runs the broadcast receiver before the assertion.
        shadowOf(activity.mainLooper).idle()
        assertTrue(activity.isDownloading)
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, activity.downloadId!!))
        waitUntil { activity.binding.btnOpen.visibility == View.VISIBLE }
        assertFalse(activity.isDownloading)
        assertEquals(View.GONE, activity.binding.btnDownload.visibility)
        assertEquals(app.getString(R.string.download_complete), ShadowToast.getTextOfLatestToast())

        // the downloaded state is stored: the screen opens with the open button next time
        val again = launch().get()
        waitUntil { again.binding.btnOpen.visibility == View.VISIBLE }
    }

    @Test
    fun aRotatedScreenStillHearsItsDownloadComplete() {
        val controller = launch()
        download(controller.get())
        val id = controller.get().downloadId!!
        // recreate builds a new instance, so the running download's id has to survive the
        // rotation.
        val rotated = controller.recreate().get()
        assertTrue(rotated.isDownloading)
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        waitUntil { rotated.binding.btnOpen.visibility == View.VISIBLE }
        assertFalse(rotated.isDownloading)
    }

    @Test
    fun deniedPermissionOnlyTellsTheUser() {
        val activity = launch().get()
        activity.binding.btnDownload.performClick()
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitUntil { shadowOf(dexter).lastRequestedPermission != null }
        val request = shadowOf(dexter).lastRequestedPermission
        // -1 is PackageManager.PERMISSION_DENIED.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.need_storage_permission) }
        assertEquals(0, downloads.requestCount)
    }

    @Test
    fun refusesADownloadPathThatLeavesItsFolder() {
        // A name of .. would point the download folder at its parent.
        val escaping = Resource(listOf<String>(), "", 0, false, "..", listOf("castle_builder.mcpack"), "", 9, "Addon", "1", "", null, 0, 0)
        val activity = launch(escaping).get()
        // Calls the download directly, skipping the permission and the ad step.
        activity.viewModel.startFileDownload(escaping)
        shadowOf(activity.mainLooper).idle()
        assertEquals(0, downloads.requestCount)
        assertFalse(activity.isDownloading)
    }

    /** One test: FileProvider keeps its roots in a static cache, and each test has other folders. */
    @Test
    fun opensAnAddonInTheAppThatInstallsItAndAnArchiveOrAPictureThroughAChooser() {
        val activity = launch().get()
        activity.binding.btnOpen.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The FileProvider path is downloads, the resource's folder and the file, with the space
        // encoded as %20.
        assertEquals("content://com.quasavel.modmcpemaster.mcpeaddons.provider/downloads/Castle%20Builder/castle_builder.mcpack", view.data.toString())
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        val archive = Resource(listOf<String>(), "", 0, false, "Pixel Textures", listOf("pixel_textures.zip"), "", 3, "Texture", "1", "", null, 0, 0)
        val archiveScreen = launch(archive).get()
        // A zip archive is not installed, so the button offers to open the download folder.
        assertEquals(archiveScreen.getString(R.string.open_download_dir), archiveScreen.binding.btnOpen.text)
        archiveScreen.binding.btnOpen.performClick()
        waitUntil { shadowOf(archiveScreen).peekNextStartedActivity() != null }
        val chooser = shadowOf(archiveScreen).nextStartedActivity
        // Archives open through a chooser that wraps the view intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val archiveView = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("content://com.quasavel.modmcpemaster.mcpeaddons.provider/downloads/Pixel%20Textures/pixel_textures.zip", archiveView.data.toString())

        // a picture opens from the very file that its download request named
        val picture = Resource(listOf<String>(), "", 0, false, "Island Sunset", listOf("sunset.png"), "", 4, "Wallpaper", "1.0", "", null, 0, 0)
        val pictureScreen = launch(picture).get()
        download(pictureScreen)
        // Writes the file where the request pointed, so reading the opened URI proves it is that
        // file.
        File(shadowOf(downloads.getRequest(pictureScreen.downloadId!!)).destination.path!!).writeText("sunset")
        pictureScreen.binding.btnOpen.performClick()
        waitUntil { shadowOf(pictureScreen).peekNextStartedActivity() != null }
        val pictureView = shadowOf(pictureScreen).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // Pictures go to a folder named after the app under Pictures, not under the downloads
        // folder.
        assertTrue(pictureView.data.toString().endsWith("/Pictures/Add-on%20Catalogue/sunset.png"))
        assertEquals("sunset", app.contentResolver.openInputStream(pictureView.data!!)!!.reader().readText())
    }

    @Test
    fun sharesTheResource() {
        val activity = launch().get()
        shadowOf(activity).clickMenuItem(R.id.menu_share)
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(
            "Check out the Addon \"Castle Builder\" in Add-on Catalogue: https://play.google.com/store/apps/details?id=com.quasavel.modmcpemaster.mcpeaddons",
            send.getStringExtra(Intent.EXTRA_TEXT)
        )
        // A successful share shows no toast.
        assertNull(ShadowToast.getLatestToast())
    }
}
