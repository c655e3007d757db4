/*
 * Not-guaranteed collateral record; collateralType is a plain nullable string rather than a
 * CollateralType value.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep

@Keep
data class ConsumerNotGuaranteedBoundUsageCollaterals(
    val id: String? = null,
    val requestId: String? = null,
    val collateralType: String? = null,
    val createDate: String? = null
)
