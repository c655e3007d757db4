/*
 * Reports bounced cheques and unpaid loans, each as a flag plus a description.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

/**
 * Every field defaults to null when it is not given.
 */
@Keep
data class CustomerDebtStatusDetails(
    val hasBouncedCheque: Boolean? = null,
    val bouncedChequeDescription: String? = null,
    val hasUnpaidLoan: Boolean? = null,
    val unpaidLoanDescription: String? = null
)
