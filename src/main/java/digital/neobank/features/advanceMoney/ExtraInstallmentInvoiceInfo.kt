/*
 * Holds installment invoice figures: the installment count, amount and unpaid count, plus a
 * last-unpaid flag and description; every field defaults to null.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class ExtraInstallmentInvoiceInfo(
    val numberOfInstallments: Int? = null,
    val isLastUnpaidInstallment: Boolean? = null,
    val lastUnPaidInstallmentDescription: String? = null,
    val installmentAmount: Long? = null,
    val numberOfUnpaidInstallments: Int? = null
)
