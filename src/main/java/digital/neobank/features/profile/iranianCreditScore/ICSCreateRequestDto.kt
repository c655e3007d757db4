/*
 * Carries only an optional account ID, which is null by default.
 */
package digital.neobank.features.profile.iranianCreditScore

import androidx.annotation.Keep

@Keep
data class ICSCreateRequestDto(
    val accountId: String? = null
)
