/*
 * Report row carrying an amount, two date strings and a type, with valueType turning the type into
 * a sign.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.annotation.Keep

@Keep
data class AggregatedTransactionResultDto(
    val amount: String,
    val date: String,
    val jDate: String,
    val type: String,
) {

    /**
     * TRANSACTION_TRANSFER and DECREASE give -1; INCREASE and any other type give 1.
     */
    val valueType: Int
        get() =
            when (type) {
                "TRANSACTION_TRANSFER" -> -1
                "INCREASE" -> 1
                "DECREASE" -> -1
                else -> 1
            }
}
