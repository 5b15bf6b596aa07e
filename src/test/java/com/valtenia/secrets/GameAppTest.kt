/*
 * Checks that the application, built by Robolectric from the manifest, starts Firebase, AppsFlyer
 * and AppMetrica with keys from its own string resources, and that handing it a notification open
 * sets its isOpenedFromPush flag.
 */
package com.valtenia.secrets

import com.appsflyer.AppsFlyerProperties
import com.google.firebase.FirebaseApp
import com.onesignal.OSNotificationOpenResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class GameAppTest {
    /**
     * The cast fails, and every test with it, unless the manifest names GameApp as its application
     * class.
     */
    private val app = RuntimeEnvironment.getApplication() as GameApp

    @Test
    fun startsTheSdks() {
        assertEquals(app.getString(R.string.google_app_id), FirebaseApp.getInstance().options.applicationId)
        assertEquals(app.getString(R.string.AF_DEV_KEY),
            AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.AF_KEY))
        // AppMetrica activates on its own thread and logs the start of the key it was given.
        val activated = "Activate AppMetrica with APIKey " +
            app.getString(R.string.yandex_app_metrica_DEV_KEY).substring(0, 8)
        // The await helper idles the main looper and polls every 100 ms, failing after 20 seconds.
        await("AppMetrica did not activate") { ShadowLog.getLogs().any { it.msg.startsWith(activated) } }
    }

    @Test
    fun recordsANotificationOpen() {
        // Checked first, so the later true can only come from the notificationOpened call.
        assertFalse(app.isOpenedFromPush)
        app.notificationOpened(OSNotificationOpenResult())
        assertTrue(app.isOpenedFromPush)
    }
}
