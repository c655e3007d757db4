/*
 * Card setting with type, on/off flag and update time; every field has a default.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class CardPropertiesConfigDto(
    val configType: String = "",
    val enabled: Boolean = false,
    val updateDate: String = ""
)
