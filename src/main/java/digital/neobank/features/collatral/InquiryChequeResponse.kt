/*
 * Cheque inquiry result with success and waiting flags, validation errors and a ChequeRequest, all
 * nullable.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep

@Keep
data class InquiryChequeResponse(
    val chequeRequest: ChequeRequest? = null,
    val inquirySuccessful: Boolean? = null,
    val validationErrors: List<ValidationError>? = listOf(),
    val waiting: Boolean? = null
)
