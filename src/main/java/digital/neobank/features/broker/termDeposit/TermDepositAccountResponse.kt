/*
 * Describes one term deposit account, with every field nullable so partial data still constructs,
 * and errorCode and errorMessage defaulting to null. The companion's empty() builds an instance
 * with every field null, as a placeholder.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class TermDepositAccountResponse(
    val id: Long?,
    val accountNumber: String?,
    val openingBalance: Long?,
    val openingUnits: Int?,
    val currentBalance: Long?,
    val currentUnits: Int?,
    val unitAmount: Long?,
    val interestRate: Float?,
    val startDate: String?,
    val maturityDate: String?,
    val termDurationMonths: Int?,
    val principalAccount: String?,
    val interestPayoutAccount: String?,
    val status: TermDepositAccountStatus?,
    val totalInterestPaid: Long?,
    val errorCode: String? = null,
    val errorMessage: String? = null
) {
    companion object {
        /**
         * Leaves errorCode and errorMessage to their defaults, so those stay null too.
         */
        fun empty() = TermDepositAccountResponse(
            id = null,
            accountNumber = null,
            openingBalance = null,
            openingUnits = null,
            currentBalance = null,
            currentUnits = null,
            unitAmount = null,
            interestRate = null,
            startDate = null,
            maturityDate = null,
            termDurationMonths = null,
            principalAccount = null,
            interestPayoutAccount = null,
            status = null,
            totalInterestPaid = null,
        )
    }
}
