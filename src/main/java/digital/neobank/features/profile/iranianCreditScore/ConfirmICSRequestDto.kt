/*
 * Carries a transaction PIN and an account ID, both nullable and null by default.
 */
package digital.neobank.features.profile.iranianCreditScore

import androidx.annotation.Keep

@Keep
data class ConfirmICSRequestDto(
    val transactionPin: String? = null,
    val accountId: String? = null,
)
