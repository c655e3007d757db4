/*
 * Holds element and page totals, an intro-page flag and a nullable list of UserFundCollateralItem.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.annotation.Keep

/**
 * Every property defaults to null, so a no-argument constructor call is valid.
 */
@Keep
data class GetUserFoundCollateralsResponse(

    var totalElements: Long? = null,

    var totalPages: Long? = null,

    var showIntroductionPage: Boolean? = null,

    var userFundCollateralItems: List<UserFundCollateralItem>? = null,

    )
