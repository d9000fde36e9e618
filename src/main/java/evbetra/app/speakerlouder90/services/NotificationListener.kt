/*
 * Empty notification listener service subclass with no overridden callbacks.
 */
package evbetra.app.speakerlouder90.services

import android.service.notification.NotificationListenerService

class NotificationListener : NotificationListenerService()
