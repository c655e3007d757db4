/*
 * Holds a guarantee request's amounts, installment plan, requester details and secondary payment
 * list; every field is nullable and defaults to null.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class GetGuaranteeRequestInfoResponse(
    val advanceMoneyId : String? = null,
    val description : String? = null,
    val guaranteeAmount : Long? = null,
    val guaranteeSecondaryPaymentDetails : List<SecondaryPaymentInfo>? = null,
    val id : String? = null,
    val installmentCount : Int? = null,
    val repaymentAmountPerInstallment : Long? = null,
    val requesterFullName : String? = null,
    val requesterIcsScoreBadge : String? = null,
    val requesterMobileNumber : String? = null,
    val totalCosts : Double? = null,
)
