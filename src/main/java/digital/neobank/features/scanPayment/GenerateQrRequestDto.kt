/*
 * Carries an optional amount and display name, plus a mutable msisdn.
 */
package digital.neobank.features.scanPayment

import androidx.annotation.Keep

@Keep
data class GenerateQrRequestDto(
    val amount: Long?,
    val displayName: String?,
    var msisdn: String = ""
)
