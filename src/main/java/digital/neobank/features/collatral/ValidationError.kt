/*
 * Describes one cheque validation error by message, type and viewOrder.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep

@Keep
data class ValidationError(
    val errorMessage: String? = null,
    val type: ChequeValidationType? = null,
    val viewOrder: Int? = null
)
