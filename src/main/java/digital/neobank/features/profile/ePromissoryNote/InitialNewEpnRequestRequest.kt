/*
 * Pairs a collateral product type with an EPN type id; both default to null.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class InitialNewEpnRequestRequest(
    val collateralProductType: String? = null,
    val epnTypeId: String? = null
)
