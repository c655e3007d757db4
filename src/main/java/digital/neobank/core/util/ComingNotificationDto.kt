/*
 * Holds one notification record; only id, data and title must be given, and the other fields may
 * be left to their defaults.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class ComingNotificationDto(
    val id: String,
    val data: String,
    val title: String,
    var description: String?,
    var dateTime: String?,
    var isRead: Boolean? = false,
    var userNationalCode: String? = "",
    var imageUrl: String = "",
)
