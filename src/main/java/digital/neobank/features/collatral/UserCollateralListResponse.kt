/*
 * One page of user collaterals; items default to empty and the paging totals to null.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep

@Keep
data class UserCollateralListResponse(
    val items: List<Items> = listOf(),
    val totalElements: Int? = null,
    val totalPages: Int? = null
)
