/*
 * Holds the result fields of a confirmed transaction, all of them nullable. @Keep stops code
 * shrinking from removing or renaming them.
 */
package digital.neobank.features.mobileBankServices

import androidx.annotation.Keep

@Keep
data class TransactionConfrimResultDto(
    val sourceAccountNo: String?,
    val sourceAccountHolderName: String?,
    val destinationAccountNo: String?,
    val destinationAccountHolderName: String?,
    val traceCode: String?,
    val transactionTime: String?,
    val transactionId: String?,
    val transactionKey: String?,
    val amount: Double?,
){
    companion object{
        fun empty() : TransactionConfrimResultDto{
            // Uses empty strings and 0.0 instead of null, so this placeholder has no null fields.
            return TransactionConfrimResultDto("","","","","","","","",0.0)
        }
    }
}
