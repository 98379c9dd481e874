/*
 * AppTest stops Koin after every test and makes sure the local backend runs before its subclasses'
 * tests. waitUntil polls a condition while driving the main looper. BackendStandIn starts the
 * Python server only when nothing answers on port 8089.
 */
package com.quasavel.modmcpemaster

import android.os.Looper
import org.junit.After
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.Socket
import java.time.Duration

/** Base of the app's tests: each test gets a new Application, so Koin stops after each. */
abstract class AppTest {
    @After
    fun stopApp() {
        // Each test's new Application starts Koin again, and Koin refuses to start while a context
        // is still running.
        stopKoin()
    }

    companion object {
        init {
            // Runs once, when AppTest is first loaded, so the server check happens once per test
            // JVM.
            BackendStandIn.ensureRunning()
        }
    }
}

/** Runs the main looper (and lets other threads work) until [done] holds, for up to 10 s. */
fun waitUntil(done: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    // Each round advances the looper clock by 100 ms, so up to 20 s of scheduled time passes
    // during about 10 s of real sleep.
    repeat(200) {
        looper.idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("condition not met in time")
}

/** The backend stand-in of stubs/backend on the port the app's base_url names. */
object BackendStandIn {
    fun ensureRunning() {
        if (listening()) return
        val process = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "8089")
            .redirectOutput(File("target/backend.log")).redirectErrorStream(true).start()
        // The server is stopped when the JVM exits, not after each test class.
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        // Polls up to 100 times, 100 ms apart, about 10 s in all.
        repeat(100) { if (listening()) return; Thread.sleep(100) }
        throw IllegalStateException("backend stand-in did not start")
    }

    /**
     * A connection that opens means something already listens, whatever process it is.
     */
    private fun listening() = runCatching { Socket("127.0.0.1", 8089).close() }.isSuccess
}
