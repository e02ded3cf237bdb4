/*
 * Launches the whole app under Robolectric against the server that ServerBackedTest supplies. It
 * sets up the splash activity and waits on the main looper until the splash starts another
 * activity. It then builds MainActivity from that intent and selects each bottom navigation tab in
 * turn. After each screen settles, show lays the window out at a fixed size, draws it into a
 * bitmap written as a PNG, and prints the texts that collectTexts gathers. The order matters,
 * because MainActivity can only be built from the intent the splash leaves queued.
 */
package com.zalvevia.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvevia.app.main.MainActivity
import com.zalvevia.app.main.modules.commons.view.SplashScreenActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (see README): runs the app against the local API server the way Android
 * starts it, prints each screen that opens with its visible texts and writes a PNG of it under
 * target/screens/. Its name keeps it out of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : ServerBackedTest() {

    @Test
    fun start() {
        println("API server at ${server.baseUrl}")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        show("splash", splash)

        // Waits until the splash has started its next activity; peeking leaves that intent queued
        // so the next line can take it.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        // The activity is built from the splash's own intent, so it gets any extras the splash
        // set. It is also made visible, so its views are attached and isShown can be true for
        // collectTexts.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        for (index in 0 until nav.menu.size()) {
            val item = nav.menu.getItem(index)
            nav.selectedItemId = item.itemId
            // Moves the main looper's clock one second forward so the selected tab can load and
            // lay out before it is captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The name joins the tab index with the lowercased title, spaces turned to dashes; a
            // tab titled "My Wallet" at index 2 gives main-2-my-wallet.
            show("main-${index}-${item.title.toString().lowercase().replace(' ', '-')}", main)
        }
    }

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        // 720 by 1280 pixels is the 360dp by 640dp screen from the Config qualifiers at xhdpi's
        // factor of two. Measuring and laying out here means drawing does not wait on a pending
        // frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        // mkdirs creates target/screens on first use; FileOutputStream truncates, so a screen of
        // the same name replaces the earlier PNG.
        file.parentFile!!.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("== ${activity.javaClass.simpleName} ($name) -> $file")
        texts.forEach { println("   $it") }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // isShown also checks every ancestor, so a hidden parent prunes its whole subtree;
        // newlines are flattened so each text prints on one line.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) (0 until view.childCount).forEach { collectTexts(view.getChildAt(it), texts) }
    }
}
