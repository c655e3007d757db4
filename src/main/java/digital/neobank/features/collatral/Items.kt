/*
 * One collateral record with id, amount, status, types, descriptions, creation date, request id
 * and bond type.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep

@Keep
data class Items(
    val id: String? = null,
    val amount: Long? = null,
    val status: Status? = null,
    val collateralType: CollateralType? = null,
    val collateralDesc: String? = null,
    val createDate: String? = null,
    val requestId: String? = null,
    val productType: String? = null,
    val productTypeDesc: String? = null,
    val activeBondTypeTitle: String? = null,
    val activeBondType: ActiveBondType? = null
)
