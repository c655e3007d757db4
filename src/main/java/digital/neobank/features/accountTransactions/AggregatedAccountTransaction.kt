/*
 * Holds one aggregated transaction as amount, type and date strings; only amount can be
 * reassigned.
 */
package digital.neobank.features.accountTransactions

import androidx.annotation.Keep

@Keep
data class AggregatedAccountTransaction(
    var amount: String,
    val type: String,
    val date: String
)
