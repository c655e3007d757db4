/*
 * Reports the last request id and status, the loan request id, the collateral amount, and the
 * resume and introduction-page flags; all default to null.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.annotation.Keep

@Keep
data class GetFundCollateralRequestProgressResponse(
    val collateralAmount: Long? = null,
    val lastRequestId: String? = null,
    val lastRequestStatus: LastRequestStatus? = null,
    val loanRequestId: String? = null,
    val resumeLastRequest: Boolean? = null,
    val showIntroductionPage: Boolean? = null,
)
