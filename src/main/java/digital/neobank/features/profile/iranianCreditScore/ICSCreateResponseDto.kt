/*
 * Holds four nullable amounts, each defaulting to 0.0 rather than null.
 */
package digital.neobank.features.profile.iranianCreditScore

import androidx.annotation.Keep

@Keep
data class ICSCreateResponseDto(
    val cost: Double? = 0.0,
    val wage: Double? = 0.0,
    val totalAmount: Double? = 0.0,
    val balance: Double? = 0.0
)
