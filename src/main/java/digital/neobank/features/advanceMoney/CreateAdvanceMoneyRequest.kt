/*
 * Holds an advance-money request's account, product, amount, settlement period and guarantor flag;
 * every field is nullable and mutable.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class CreateAdvanceMoneyRequest(
    var bankAccountId: String? = null,
    var productId: String? = null,
    var requestAmount: Double? = null,
    var settlementPeriodId: String? = null,
    var willGuarantorBeIntroduced: Boolean? = null
)
