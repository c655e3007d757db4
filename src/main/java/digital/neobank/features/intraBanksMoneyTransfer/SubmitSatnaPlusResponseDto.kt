/*
 * Wraps an optional status string from a submission, null when not supplied.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class SubmitSatnaPlusResponseDto(
    val status: String? = null,
)
