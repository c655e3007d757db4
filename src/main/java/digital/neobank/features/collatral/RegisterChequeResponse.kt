/*
 * Carries the cheque status returned after registration; statusType is null when absent.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep

@Keep
data class RegisterChequeResponse(
    val statusType: ChequeStatusType? = null,
)
