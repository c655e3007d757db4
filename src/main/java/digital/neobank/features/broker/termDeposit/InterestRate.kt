/*
 * Pairs a period label with its interest rate as a Float; either may be null.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class InterestRate(
    val period: String?,
    val interestRate: Float?
) {
    override fun toString(): String {
        return "InterestRate(period=$period, interestRate=$interestRate)"
    }
}
