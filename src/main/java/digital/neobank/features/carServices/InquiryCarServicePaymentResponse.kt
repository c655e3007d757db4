/*
 * Reports a payment inquiry's status as a typed value plus text fields; every default is null, so
 * a no-argument constructor also exists.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class InquiryCarServicePaymentResponse(
    val paymentRequestId: String? = null,
    val statusDescription: String? = null,
    val statusTitle: String? = null,
    val statusType: InquiryPaymentStatusType? = null,
    val waitingCountDescription: String? = null
)
