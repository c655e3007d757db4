/*
 * Request body with two optional strings, both null unless set.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class InitialNewEpnRequestRequest(
    val collateralProductType: String? = null,
    val epnTypeId: String?=null
)
