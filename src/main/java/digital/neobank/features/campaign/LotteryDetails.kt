/*
 * Carries one lottery's id, title, start and end dates, loan amount and point reward.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class LotteryDetails(
		val id: Long? = null, val startDate: String? = null,
		val endDate: String? = null, val title: String? = null, val loanAmount: Long? = null,
		val pointRewardAmount: Long? = null
) {
	override fun toString(): String {
		return "LotteryDetails(id=$id, startDate=$startDate, endDate=$endDate, title=$title, loanAmount=$loanAmount," +
			" pointRewardAmount=$pointRewardAmount)"
	}
}
