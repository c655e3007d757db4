/*
 * Describes a loan amount, minimum account balance and user chance amount, all nullable, plus an
 * enrollment flag.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class LotteryConditionDetails(val loanAmount: Long? = null, val minimumAccountBalance: Long? = null,
		val userChanceAmount: Long? = null, val isEnrolled: Boolean = false)
{
	override fun toString(): String {
		return "LotteryConditionDetails(loanAmount=$loanAmount, minimumAccountBalance=$minimumAccountBalance," +
			" userChanceAmount=$userChanceAmount, isEnrolled=$isEnrolled)"
	}
}
