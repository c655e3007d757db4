/*
 * Request body for creating an EPN, with amount, collateral product type and owner client type,
 * all nullable.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class CreateEpnRequest(
    val amount: Double?,
    val collateralProductType: String?,
    val ownerClientType: ClientType?
)
