/*
 * Reports a lottery outcome with a title, a description, whether the user won and the prize
 * detail.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class LotteryResult(val description: String? = null, val hasUserWonLottery: Boolean? = null,
		val title: String? = null, val wonPrizeDetail: WonPrizeDetail? = WonPrizeDetail())
{
	override fun toString(): String {
		return "LotteryResult(description=$description, hasUserWonLottery=$hasUserWonLottery, title=$title," +
			" wonPrizeDetail=$wonPrizeDetail)"
	}
}
