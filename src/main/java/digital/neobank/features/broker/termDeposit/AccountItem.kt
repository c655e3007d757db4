/*
 * Describes one term deposit account: opening and current balance and units, interest rate, start
 * and maturity dates, term length, status and current contract.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

/**
 * Every field is nullable, so readers must handle any missing value.
 */
@Keep
data class AccountItem(
    val id: Long?,
    val accountNumber: String?,
    val openingBalance: Long?,
    val openingUnits: Int?,
    val currentBalance: Long?,
    val currentUnits: Int?,
    val interestRate: Float?,
    val startDate: String?,
    val maturityDate: String?,
    val termDurationMonths: Int?,
    val status: TermDepositAccountStatus?,
    val currentContract: TermDepositContractDto?
)
