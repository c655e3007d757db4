/*
 * Groups lottery chance conditions under an optional date and title.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class LotteryChancesListResponse(val lotteryConditions: List<LotteryChancesConditions> = emptyList(),
		val date: String? = null, val title: String? = null)
{
	override fun toString(): String {
		return "LotteryChancesListResponse(lotteryConditions=$lotteryConditions, date=$date, title=$title)"
	}
}
