/*
 * Turns a raw transaction-type string, holding one direction or two joined by a comma, into
 * display labels. Any part other than DEBIT gets the credit label.
 */
package digital.neobank.features.accountTransactionReportExport

object TransactionTypeFormatter{
    const val firstCode: String="4317"
    const val secondCode: String="4318"

    fun formatTransactionType(rawValue: String): String {
        val firstType = if("DEBIT"==rawValue.substringBefore(",")) TransactionDirection.DEBIT.label else TransactionDirection.CREDIT.label
        val secondType = if ("DEBIT" == rawValue.substringAfter(",")) TransactionDirection.DEBIT.label else TransactionDirection.CREDIT.label
        // For example, "DEBIT,CREDIT" yields the debit label, " , ", then the credit label.
        // Without a comma, only the whole value is compared.
        return if(rawValue.contains(","))
            "$firstType , $secondType"
        else {
            if ("DEBIT" == rawValue) TransactionDirection.DEBIT.label else TransactionDirection.CREDIT.label
        }
    }

}
