/*
 * Implements ComingNotificationListener by handing notifications to the dao's insert and tokens to
 * the NotificationCallback, adding no logic of its own.
 */
package digital.neobank.features.firebaseNotification

import digital.neobank.core.util.ComingNotificationDto

class NotificationRepositoryImpl(
    private val preferenceManger: NotificationCallback,
    private val dao: ComingNotificationRepository
) : ComingNotificationListener {
    override fun saveNotification(notif: ComingNotificationDto) {
        dao.insert(notif)
    }

    override fun saveToken(token: String) {
        preferenceManger.saveToken(token)
    }
}
