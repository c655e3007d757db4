/*
 * Holds nullable Long amounts, top-up and warning flags and warning text, all defaulting to null.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.annotation.Keep

/**
 * Only showWarningMessage is a val, so it cannot be reassigned after construction.
 */
@Keep
data class GetFundCollateralWageResponse(

    var availableBalance: Long? = null,

    var ipgTopUpAmount: Long? = null,

    var totalAmount: Long? = null,

    var wage: Long? = null,

    var topUpWarningMessage: String? = null,

    var topUpRequired: Boolean? = null,

    val showWarningMessage: Boolean? = null,
)
