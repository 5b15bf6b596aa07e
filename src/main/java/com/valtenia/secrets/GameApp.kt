/*
 * Sets up OneSignal push, AppsFlyer, Firebase and Yandex AppMetrica once when the application
 * process starts, reading the SDK keys from string resources. The class also acts as the OneSignal
 * opened handler and records in isOpenedFromPush that a notification was opened.
 */
package com.valtenia.secrets

import android.app.Application

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class GameApp: Application(), OneSignal.NotificationOpenedHandler {


    /**
     * Set to true when a notification is opened and never reset in this class, so it stays true
     * for the rest of the process.
     */
    var isOpenedFromPush = false

    override fun onCreate() {
        super.onCreate()

        // Registering this as the opened handler routes notification taps to notificationOpened.
        OneSignal.startInit(this)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .setNotificationOpenedHandler(this)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .init()

        val conversionDataListener = object: AppsFlyerConversionListener{
            override fun onInstallConversionDataLoaded(conversionData: MutableMap<String, String>?) {
            }

            override fun onInstallConversionFailure(errorMessage: String?) {

            }

            override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {

            }

            override fun onAttributionFailure(errorMessage: String?) {
            }

        }
        AppsFlyerLib.getInstance().init(getString(R.string.AF_DEV_KEY), conversionDataListener, applicationContext)

        FirebaseApp.initializeApp(this)

        val configuration = YandexMetricaConfig.newConfigBuilder(getString(R.string.yandex_app_metrica_DEV_KEY)).build()
        YandexMetrica.activate(applicationContext, configuration)
        YandexMetrica.enableActivityAutoTracking(this)

    }

    override fun notificationOpened(result: OSNotificationOpenResult?) {
        isOpenedFromPush = true
    }

}
