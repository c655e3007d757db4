package digital.neobank.features.broker

import androidx.annotation.Keep

/**
 * A fund's capital (in units) and its simple returns over each period, in percent.
 */
@Keep
data class FundStatisticInfo(
    val fundCapital: Long,
    val simpleAllDays: Double,
    val simpleDaily: Double,
    val simpleMonthly: Double,
    val simpleMonthly3: Double,
    val simpleYearly: Double,
) {
    companion object {
        fun createEmpty() = FundStatisticInfo(0, 0.0, 0.0, 0.0, 0.0, 0.0)
    }
}
