/*
 * Holds one loan receipt's amounts, installment count, balance and top-up message. Every field
 * defaults to null except the secondary payment list, which defaults to empty. Only productId and
 * settlementPeriodId are var, so they can be set after construction.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class GetInstallmentLoanInitialReceiptInfoResponse(
    val amountPerInstallment: Long? = null,
    val finalRepaymentAmount: Long? = null,
    val installmentCount: Int? = null,
    val interestRate: Long? = null,
    val productAmount: Long? = null,
    val productWage: Long? = null,
    val topUpRequiredAmount: Long? = null,
    val realRequiredTopUpAmount: Long? = null,
    val showIllegalTopUpAmountMessage: Boolean? = null,
    val illegalTopUpAmountMessage: String? = null,
    val secondaryPaymentInfo: List<SecondaryPaymentInfo> = arrayListOf(),
    val totalSecondaryPaymentCosts: Long? = null,
    val totalWages: Long? = null,
    val userBalance: Long? = null,
    var productId: String? = null,
    var settlementPeriodId: String? = null
)
