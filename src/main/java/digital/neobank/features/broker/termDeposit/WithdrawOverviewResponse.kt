/*
 * Holds a withdrawal overview as eleven nullable fields: amounts, units, account details, an
 * InterestRate, a description and contract references.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class WithdrawOverviewResponse(
    val requestedAmount: Long?,
    val requestedUnits: Int?,
    val interestPayable: Long?,
    val penaltyAmount: Long?,
    val withdrawalAmount: Long?,
    val accountNumber: String?,
    val accountHolder: String?,
    val interestRate: InterestRate?,
    val description: String?,
    val contractId: String?,
    val contractDocumentUrl: String?,
) {
    companion object {
        /**
         * Builds an instance with all eleven fields null; since data-class equality compares
         * fields, any two results of this call are equal.
         */
        fun empty() = WithdrawOverviewResponse(
            requestedAmount = null,
            requestedUnits = null,
            interestPayable = null,
            penaltyAmount = null,
            withdrawalAmount = null,
            accountNumber = null,
            accountHolder = null,
            interestRate = null,
            description = null,
            contractId = null,
            contractDocumentUrl = null,
        )
    }
}
