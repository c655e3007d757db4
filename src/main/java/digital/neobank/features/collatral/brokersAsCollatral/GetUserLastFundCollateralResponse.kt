/*
 * Holds an id, an amount, a FundCollateralStatus and an intro-page flag, all nullable.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.annotation.Keep

/**
 * amount is a val; the other three properties are vars.
 */
@Keep
data class GetUserLastFundCollateralResponse(

    var id: String? = null,

    val amount: Long? = null,

    var status: FundCollateralStatus? = null,

    var showIntroductionPage: Boolean? = null,
)
