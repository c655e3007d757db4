/*
 * Wraps one Boolean status value, kept intact under code shrinking.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class ChangeCardDynamicQuickAccessSettingRequestDto(
    val status: Boolean
)
