// Stand-in for the OneSignal push SDK's type of an opened notification: GameApp only names it.
package com.onesignal

/**
 * No notification or action, unlike OneSignal's.
 */
class OSNotificationOpenResult
