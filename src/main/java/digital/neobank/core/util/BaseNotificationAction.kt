/*
 * Plain open holder of notification action fields, where only actionType and id can be reassigned
 * and only actionType has a default.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
open class BaseNotificationAction(
    var actionType: String? = "",
    var id: String,
    val code: String,
    val token: String,
    val amount: String,
    val type: String,
    val status: String,
    val buildTarget: String,
    val persistence: Boolean,
    val success: Boolean
)
