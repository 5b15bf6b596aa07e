package com.valtenia.secrets

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the manifest's launcher activity, resolved through the package manager as a phone's
 * launcher does; Robolectric has already created the application from the manifest.
 */
fun launch(): Activity {
    val app = RuntimeEnvironment.getApplication()
    // Null when the manifest has no launcher activity; !! fails the test right away.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val activity = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    // setup runs create, start, resume and makes the activity visible.
    return Robolectric.buildActivity(activity, intent).setup().get()
}

/** The name of the drawable that an image view of [view] shows. */
fun picture(view: View, id: Int): String =
    view.resources.getResourceEntryName(shadowOf(view.findViewById<ImageView>(id).drawable).createdFromResId)

/** Waits, at most 20 seconds, until [done] holds: the SDKs work on their own threads. */
fun await(failure: String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done()) {
        // The deadline is checked only after done fails, so a condition that already holds passes
        // at any time.
        assertTrue(failure, System.currentTimeMillis() < deadline)
        // Runs the callbacks that the SDK threads posted to the main thread; without this, done
        // might never hold.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
    }
}

/** The app's start in its host, Robolectric: prints the gallery's rows. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val grid = launch().findViewById<ListView>(R.id.imagesgrid)
        for (row in 0 until grid.adapter.count)
            println("row $row: ${picture(grid.adapter.getView(row, null, grid), R.id.list_item_iv)}")
    }
}
