/*
 * Holds the result of a confirmed bill payment, with every field nullable. @Keep keeps it from
 * being renamed or stripped by code shrinking.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class ConfirmBillResultDto(
    val amount: Double?,
    val logoUrl: String?,
    val billType: String?,
    val billId: String?,
    val payId: String?,
    val sourceAccountHolderName: String?,
    val sourceAccountNo: String?,
    val sourceDescription: String?,
    val transactionId: String?,
    val transactionKey: String?,
    val traceCode: String?,
    val transactionTime: String?
) {
    companion object {
        /**
         * Placeholder with amount 0.0 and empty strings rather than nulls.
         */
        fun empty(): ConfirmBillResultDto {
            return ConfirmBillResultDto(0.0, "", "", "", "","","","","","", "", "")
        }
    }
}
