package com.valtenia.secrets

import android.Manifest
import android.content.Intent
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppInstallReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The install_app events that Firebase Analytics queued, with no network, in its local database. */
    private fun installEvents(): List<String> {
        val file = app.getDatabasePath("google_app_measurement_local.db")
        // No database file yet means nothing was queued, so this gives an empty list and await
        // keeps polling instead of failing.
        if (!file.exists()) return emptyList()
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            // FA creates the file before its tables.
            if (DatabaseUtils.queryNumEntries(db, "sqlite_master", "name = ?", arrayOf("messages")) == 0L) return emptyList()
            db.rawQuery("select entry from messages where type = ?", arrayOf("0")).use { rows ->
                val events = mutableListOf<String>()
                // The entry is the event's parcel, which Robolectric marshals with its strings as text.
                while (rows.moveToNext()) events += String(rows.getBlob(0), Charsets.ISO_8859_1)
                // This is a substring match, so any queued event whose text names install_app is
                // counted.
                return events.filter { it.contains("install_app") }
            }
        }
    }

    @Test
    fun reportsTheInstallReferrer() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // This broadcast has no referrer extra. The test expects it to store no event.
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER"))
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=test"))
        await("no install_app event stored") { installEvents().isNotEmpty() }
        // The broadcast without the extra came first, so an event from it would be stored by now.
        val events = installEvents()
        // Exactly one event: it must come from the broadcast that carries the extra.
        assertEquals(1, events.size)
        assertTrue(events[0].contains("referrer") && events[0].contains("utm_source=test"))
    }
}
