/*
 * Starts whichever activity the manifest marks as launcher, as a tap on the app icon would, then
 * reports what it shows. It idles the main looper in short steps so start-up work can post its
 * results. It then prints every visible, non-blank text in the window's view tree and draws the
 * decor view into a PNG. Native graphics mode makes that drawing produce real pixels.
 */
package com.quasavel.modmcpemaster

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (not part of the test run): starts the manifest's launcher activity
 * as Android would, against the backend stand-in, prints the texts on screen and writes
 * target/screenshots/<activity>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher : AppTest() {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class comes by name from the launch intent. asSubclass throws if it is not an
        // Activity.
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        // let the start's requests come back
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val decor = activity.window.decorView
        println("== ${launch.component!!.className}")
        texts(decor).forEach { println(it) }
        // createBitmap throws on a zero width or height, so the decor must have been laid out.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File("target/screenshots/${activity.javaClass.simpleName}.png")
        png.parentFile!!.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: $png")
    }

    private fun texts(view: View): List<String> = when {
        // A view that is not visible hides its whole subtree, children included.
        view.visibility != View.VISIBLE -> emptyList()
        // Checked before ViewGroup, so a TextView is never searched for children, and buttons
        // count as texts.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
