package com.velvemex.nkenne

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvemex.nkenne.stubserver.NkenneStubServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Base of the app's tests: the server stand-in runs for each test and the app's base-URL setting points at it;
 * Koin, started by MyCustomApp for every test, is stopped after it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = HostApplication::class)
abstract class AppTest {
    lateinit var server: NkenneStubServer

    @Before
    fun startServer() {
        server = NkenneStubServer.start()
        System.setProperty("nkenne.baseUrl", server.baseUrl)
        System.setProperty("nkenne.mediaUrl", server.rootUrl)
        System.setProperty("nkenne.fcmUrl", server.fcmUrl)
        System.setProperty("nkenne.networkCheckUrl", server.rootUrl)
    }

    @After
    fun stopServer() {
        stopKoin()
        server.stop()
    }

    /** Runs the main looper until nothing is left, letting background work post back for up to [millis]. */
    fun idle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of every visible TextView under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
