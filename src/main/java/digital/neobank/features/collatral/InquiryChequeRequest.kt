/*
 * Request data: minimum amount, sayadId and collateral product type, each defaulting to null.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep

@Keep
data class InquiryChequeRequest(
    val minimumAmount: Long? = null,
    val sayadId: String? = null,
    val collateralProductType: String? = null
)
