// Stand-in for the OneSignal push SDK, which cannot be had here: only the members that GameApp
// calls. It registers nothing and delivers no notification.
package com.onesignal

import android.content.Context

object OneSignal {
    interface NotificationOpenedHandler {
        fun notificationOpened(result: OSNotificationOpenResult?)
    }

    enum class OSInFocusDisplayOption { Notification }

    fun startInit(context: Context) = Builder()

    class Builder {
        fun inFocusDisplaying(option: OSInFocusDisplayOption) = this
        fun setNotificationOpenedHandler(handler: NotificationOpenedHandler) = this
        fun unsubscribeWhenNotificationsAreDisabled(set: Boolean) = this
        // Empty: OneSignal's init would start the SDK.
        fun init() {}
    }
}
