/*
 * Holds a repayment invoice whose fields are all nullable, and derives display values from it: one
 * title and amount for penalty or discount, where a positive penalty wins over a positive
 * discount, and the formatted gap between final repayment and balance.
 */
package digital.neobank.features.advanceMoney

import android.content.Context
import androidx.annotation.Keep
import digital.neobank.core.extentions.formatAmount
import digital.neobank.R

@Keep
data class GetPaymentInvoiceResponse(
    val loanId: String? = null,
    val paymentDate: String? = null,
    val finalRepaymentAmount: Double? = null,
    val receivedAmount: Double? = null,
    val interestAmount: Double? = null,
    val penaltyAmount: Double? = null,
    val userBalance: Double? = null,
    val discountAmount: Long? = null,
    val realRequiredTopUpAmount: Long? = null,
    val topUpRequiredAmount: Long? = null,
    val showIllegalTopUpAmountMessage: Boolean? = null,
    val illegalTopUpAmountMessage: String? = null,
    val installmentInvoiceInfo: ExtraInstallmentInvoiceInfo? = null,
) {
    fun getPenaltyOrDiscountTitle(requireContext: Context): String? {
        return when {
            // Penalty is checked first, so with penalty 5.0 and discount 3 only the penalty title
            // is returned.
            penaltyAmount != null && penaltyAmount > 0.0 -> requireContext.getString(R.string.penalty_title)
            discountAmount != null && discountAmount > 0L -> requireContext.getString(R.string.discount_title)
            else -> null
        }
    }

    fun getPenaltyOrDiscount(): Double? {
        return when {
            penaltyAmount != null && penaltyAmount > 0.0 -> penaltyAmount
            // The Long discount is widened to Double to match the penalty branch; zero or negative
            // amounts give null.
            discountAmount != null && discountAmount > 0L -> discountAmount.toDouble()
            else -> null
        }
    }

    // Formatted amount still missing from the user's balance to cover the repayment.
    fun getRequireAmount(): String {
        // Either value null yields an empty string; a balance above the repayment, e.g. 100.0 -
        // 150.0, passes -50.0 to formatAmount.
        return if (userBalance != null && finalRepaymentAmount != null) {
            (finalRepaymentAmount - userBalance).formatAmount()
        } else
            ""
    }
}
