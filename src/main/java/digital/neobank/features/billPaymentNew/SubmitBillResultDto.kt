/*
 * Submit result whose createDefault gives empty strings, not nulls, for paymentId and validityTTL.
 */
package digital.neobank.features.billPaymentNew

import androidx.annotation.Keep

@Keep
data class SubmitBillResultDto(val paymentId: String?, val validityTTL: String?) {

    companion object {
        fun createDefault(): SubmitBillResultDto {
            return SubmitBillResultDto(
                "",
                ""
            )
        }
    }
}
