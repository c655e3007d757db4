/*
 * Holds a deposit-opening overview: amount, term, rate, units, monthly interest, and optional
 * contract id and document URL.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class OpenAccountOverviewResponse(
    val amount: Long?,
    val termDuration: String?,
    val interestRate: Float?,
    val units: Int?,
    val monthlyInterest: Double?,
    val contractId: String? = null,
    val contractDocumentUrl: String? = null
) {
    override fun toString(): String {
        return "OpenAccountOverviewResponse(amount=$amount, termDuration=$termDuration, interestRate=$interestRate, units=$units, monthlyInterest=$monthlyInterest, contractId=$contractId, contractDocumentUrl=$contractDocumentUrl)"
    }

    companion object {
        /**
         * Gives a placeholder with every field null; contractId and contractDocumentUrl come from
         * their null defaults.
         */
        fun empty() = OpenAccountOverviewResponse(
            amount = null,
            termDuration = null,
            interestRate = null,
            units = null,
            monthlyInterest = null
        )
    }
}
