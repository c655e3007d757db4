/*
 * Holds the increase and decrease totals for one month, stored as doubles, together with the
 * month's name.
 */
package digital.neobank.features.accountTransactions

import androidx.annotation.Keep

@Keep
data class MonthlyAggregatedAccountTransactionResultDto(
    val increaseAmount: Double,
    val decreaseAmount: Double,
    val monthName: String
) {
    companion object {
        /**
         * Yields zero for both totals and an empty month name.
         */
        fun empty(): MonthlyAggregatedAccountTransactionResultDto {
            return MonthlyAggregatedAccountTransactionResultDto(
                increaseAmount = 0.0,
                decreaseAmount = 0.0,
                monthName = ""
            )
        }
    }
}
