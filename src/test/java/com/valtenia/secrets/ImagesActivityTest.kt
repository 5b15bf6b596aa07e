/*
 * Drives the launcher activity through its gallery: a grid fragment whose ListView holds ten
 * pictures, and a fullscreen fragment that a row click opens. The tests check each row's drawable
 * and transition name, that opening row 2 shows pic_3 with its myth text while the grid fragment
 * is detached, and that a tap on the picture or Back brings the grid back. The main looper is
 * idled after each step, so pending fragment transactions run before the asserts.
 */
package com.valtenia.secrets

import android.os.Looper
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImagesActivityTest {
    /**
     * The cast holds only while ImagesActivity is the manifest's launcher activity.
     */
    private val activity = launch() as ImagesActivity
    private val grid = activity.findViewById<ListView>(R.id.imagesgrid)

    private fun open(row: Int) {
        // getChildAt counts visible children, so row is both child index and adapter position only
        // while the list sits at its top.
        grid.performItemClick(grid.getChildAt(row), row, row.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertGridShown() {
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.fullscreenFragment.isAdded)
        assertTrue(activity.gridFragment.isAdded && !activity.gridFragment.isDetached)
    }

    @Test
    fun showsTheGallery() {
        assertTrue(activity.gridFragment.isResumed)
        assertEquals(10, grid.adapter.count)
        for (row in 0 until 10) {
            val view = grid.adapter.getView(row, null, grid)
            // Rows are zero-based and drawables one-based, so row 0 shows pic_1, while transition
            // names keep the row index.
            assertEquals("pic_${row + 1}", picture(view, R.id.list_item_iv))
            assertEquals("iv_transition_name_$row", view.findViewById<ImageView>(R.id.list_item_iv).transitionName)
        }
    }

    @Test
    fun opensAPicture() {
        open(2)
        val view = activity.fullscreenFragment.requireView()
        assertEquals("pic_3", picture(view, R.id.fullscreen_iv))
        assertEquals("iv_transition_name_2", view.findViewById<ImageView>(R.id.fullscreen_iv).transitionName)
        assertEquals(activity.getString(R.string.myth_3), view.findViewById<TextView>(R.id.mythTV).text.toString())
        assertTrue(activity.gridFragment.isDetached)
    }

    @Test
    fun closesAPicture() {
        open(2)
        activity.fullscreenFragment.requireView().findViewById<ImageView>(R.id.fullscreen_iv).performClick()
        assertGridShown()
        open(2)
        // The first Back leaves the picture for the grid; the second, with the grid shown,
        // finishes the activity.
        activity.onBackPressed()
        assertGridShown()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
