/*
 * Holds the computed card renewal wages and payment details: balances and amounts as nullable
 * doubles, optional messages and flags, and a wage list that defaults to empty rather than null.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class CalculateRenewCardWagesResponse(
    val accountBalance: Double? = null,
    val balanceEnough: Boolean? = null,
    val hintMessage: String? = null,
    val ipgTopUpLessThanMinimumMessage: String? = null,
    val paymentAmount: Double? = null,
    val paymentMethod: PaymentMethod? = null,
    val requiredAmount: Double? = null,
    val showIpgTopUpLessThanMinimumMessage: Boolean? = null,
    val submissionDescription: String? = null,
    val submissionTitle: String? = null,
    val topUpAmount: Double? = null,
    val wages: List<RenewCardWageItemResponse> = emptyList()
)
