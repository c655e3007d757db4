/*
 * Pairs a loan amount with the points it requires; both are nullable strings rather than numbers.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class Loans(
    val loanAmount: String? = null,
    val requiredPoints: String? = null
) {
    override fun toString(): String {
        return "Loans(loanAmount=${loanAmount}, requiredPoints=${requiredPoints})"
    }
}
