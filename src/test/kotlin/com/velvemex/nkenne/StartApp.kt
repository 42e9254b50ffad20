package com.velvemex.nkenne

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.google.android.material.button.MaterialButton
import com.velvemex.nkenne.activities.InitialActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command of the README: launches the manifest's launcher activity with MyCustomApp and the server
 * stand-in, goes through the walkthrough as a new user does, prints the texts on screen and writes
 * target/screens/start.png (the walkthrough and the welcome screen side by side).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    private fun draw(root: View): Bitmap =
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(InitialActivity::class.java).setup().get()
        idle()
        val root = activity.window.decorView
        println("Walkthrough: " + texts(activity))
        val walkthrough = draw(root)
        val next = activity.findViewById<MaterialButton>(R.id.fragment_walk_through_get_started_button)
        repeat(3) { next.performClick(); idle() }
        println("Welcome: " + texts(activity))
        val welcome = draw(root)

        val both = Bitmap.createBitmap(walkthrough.width * 2, walkthrough.height, Bitmap.Config.ARGB_8888)
        Canvas(both).apply {
            drawBitmap(walkthrough, 0f, 0f, null)
            drawBitmap(welcome, walkthrough.width.toFloat(), 0f, null)
        }
        val out = File("target/screens/start.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { both.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screens: ${out.absolutePath}")
    }
}
