/*
 * Aggregated transaction row of string fields; getValueType turns type into a sign.
 */
package digital.neobank.features.reports

import androidx.annotation.Keep

@Keep
data class AggregatedTransactionResultDto(
    val amount: String,
    val date: String,
    val jDate: String,
    val type: String,
) {
    /**
     * Exact match on AmountTypes names: DECREASE and TRANSACTION_TRANSFER give -1; INCREASE or any
     * other string, e.g. "decrease", gives 1.
     */
    fun getValueType (): Int {
        return if (type == AmountTypes.DECREASE.name) -1
        else if (type == AmountTypes.INCREASE.name) 1
        else if (type == AmountTypes.TRANSACTION_TRANSFER.name) -1 else 1
    }
}
