/*
 * Links a loan amount to a chance amount, both nullable Longs that default to null.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class LotteryChancesConditions(
	val loanAmount: Long? = null,
	val chanceAmount: Long? = null
) {
	override fun toString(): String {
		return "LotteryChancesConditions(loanAmount=$loanAmount, chanceAmount=$chanceAmount)"
	}
}
