/*
 * Immutable data for one term deposit type: code, name, description, rate and its details, term
 * length as text and in months, minimum units, unit amount, penalty text and a note, all nullable.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class TermDepositTypeDto(
    val code: String?,
    val name: String?,
    val description: String?,
    val interestRate: Float?,
    val termDuration: String?,
    val termDurationMonths: Int?,
    val minimumUnits: Int?,
    val unitAmount: Long?,
    val interestRateDetails: List<InterestRate>?,
    val penaltyDescription: String?,
    val note: TermDepositTypeNote?
) {
}
