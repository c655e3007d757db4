/*
 * Holds the total of active collaterals, which may be null, and a list of per-type totals that
 * starts empty.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep

@Keep
data class GetUserCollateralsReportResponse(
    val totalActiveCollateralsAmount: Long? = null,
    val totalAmountPerCollateralType: MutableList<TotalAmountPerCollateralType> = mutableListOf()
)
