/*
 * Every launched controller stays in activities in launch order. Launching pauses and stops the
 * current top and adds it to stopped. follow destroys the finished ones, skipping pause and stop
 * for those already stopped, and resumes the new top if it was stopped. The main loop alternates
 * 100 ms of main-looper time with 100 ms of real sleep, then reads the top window that is not
 * destroyed.
 */
package stubs.device

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * A device stand-in: runs the app in Robolectric with the real FgApplication, launches the manifest's launcher
 * activity, follows every activity the app starts, lets the loopers run for `start.seconds` (default 8), then
 * prints the visible texts of the top activity's window and writes a screenshot (`start.screenshot`, default
 * target/start/screen.png). Run by ./start; surefire leaves it out of normal test runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activities = mutableListOf<ActivityController<out Activity>>()
    private val stopped = mutableSetOf<ActivityController<out Activity>>()
    private val destroyed = mutableSetOf<ActivityController<out Activity>>()

    @Test
    fun start() {
        val seconds = System.getProperty("start.seconds", "8").toDouble()
        val screenshot = File(System.getProperty("start.screenshot", "target/start/screen.png"))
        println("[device] ${app.javaClass.name} started; gateway.url=${System.getProperty("gateway.url")}")
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity"))

        // Simulated time on the main looper and real time for background threads move on together.
        val end = System.nanoTime() + (seconds * 1e9).toLong()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            follow()
        }

        val top = activities.lastOrNull { it !in destroyed } ?: error("no activity is left on the screen")
        val activity = top.get()
        println("[device] top activity: ${activity.javaClass.name}")
        val texts = mutableListOf<String>()
        visibleTexts(activity.window.decorView, texts)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { visibleTexts(it, texts) }
        texts.forEach { println("[screen] $it") }

        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        screenshot.absoluteFile.parentFile.mkdirs()
        screenshot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[device] screenshot ${bitmap.width}x${bitmap.height}: ${screenshot.absolutePath}")
    }

    /** Starts the activities the app asked for, closes finished ones and brings back the one below, as a device. */
    private fun follow() {
        while (true) {
            launch(shadowOf(app).nextStartedActivity ?: break)
        }
        for (controller in activities.filter { it !in destroyed && it.get().isFinishing }) {
            println("[device] finished: ${controller.get().javaClass.name}")
            if (stopped.remove(controller)) controller.destroy() else controller.pause().stop().destroy()
            destroyed += controller
        }
        val top = activities.lastOrNull { it !in destroyed }
        if (top != null && stopped.remove(top)) top.restart().resume()
    }

    private fun launch(intent: Intent) {
        val component = intent.component
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let { ComponentName(it.packageName, it.name) }
        if (component == null) {
            println("[device] no activity for $intent")
            return
        }
        activities.lastOrNull { it !in destroyed && it !in stopped }?.let { it.pause().stop(); stopped += it }
        println("[device] starting ${component.className}")
        val type = Class.forName(component.className).asSubclass(Activity::class.java)
        activities += Robolectric.buildActivity(type, intent.setComponent(component)).setup()
    }

    private fun visibleTexts(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), out)
    }
}
