/*
 * Carries a collateral confirmation's status, its description text and the loan request id, all
 * nullable.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.annotation.Keep

@Keep
data class BrokerCollateralConfirmResponse(
    var status: FundCollateralStatus? = null,
    var statusDescription: String? = null,
    var loanRequestId: String? = null,
)
