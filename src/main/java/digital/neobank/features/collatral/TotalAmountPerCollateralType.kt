/*
 * Summarises one collateral type with the user's total amount in it; isLastItem defaults to false.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep

@Keep
data class TotalAmountPerCollateralType(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val type: CollateralType? = null,
    val totalUserAmount: Long? = null,
    val isLastItem: Boolean = false
)
