/*
 * Holds the result of submitting a bill payment, with nullable fields kept through shrinking by
 * @Keep.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class SubmitBillResultDto(
    val amount: Double?,
    val logoUrl: String?,
    val billType: String?,
    val billId: String?,
    val payId: String?,
    val sourceAccountHolderName: String?,
    val sourceAccountNo: String?,
    val sourceDescription: String?,
    val transactionId: String?
) {
    companion object {
        fun empty(): SubmitBillResultDto {
            // Placeholder with amount 0.0 and empty strings for every text field.
            return SubmitBillResultDto(0.0, "", "", "", "","","","","")
        }
    }
}
