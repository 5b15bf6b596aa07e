/*
 * Receives a broadcast that carries a referrer extra. When that extra is non-empty and a context
 * is present, it logs the extra to Firebase Analytics under the install_app event.
 */
package com.valtenia.secrets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

const val REFERRER_ANALYTIC_KEY = "referrer"
const val APP_ONINSTALL_EVENT_ANALYTIC_KEY = "install_app"

class AppInstallReceiver() : BroadcastReceiver() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var analyticsBundle: Bundle

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let { intent ->
            val referrer = try {
                // The !! turns a missing extra into an exception. The catch maps that exception to
                // an empty string, so no event is logged.
                intent.getStringExtra(REFERRER_ANALYTIC_KEY)!!
            } catch (err: Throwable) {
                println(err)
                ""
            }
            // Report the install referrer to Firebase
            if (referrer.isNotEmpty() && context != null) {
                // Both lateinit fields are assigned only here, so they stay uninitialized on
                // broadcasts that log nothing.
                firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                analyticsBundle = Bundle()
                analyticsBundle.putString(REFERRER_ANALYTIC_KEY, referrer)
                firebaseAnalytics.logEvent(APP_ONINSTALL_EVENT_ANALYTIC_KEY, analyticsBundle)
            }
        }
    }
}
