package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
open class MainNotificationModel(
    var action: String? = "",
    var dateTime: String? = "",
    var title: String? = "",
    var description: String? = "",
    var isRead: Boolean? = false,
    var selected: Boolean? = false,
    var id: String? = "",
    var imageUrl: String = "",
) {
    /**
     * A null or empty action falls back to "NON". Any other text not matching a NotificationActions name
     * makes valueOf throw IllegalArgumentException.
     */
    fun getActionType() = NotificationActions.valueOf(action?.takeIf { it.isNotEmpty() } ?: "NON")
}
