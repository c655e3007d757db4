/*
 * Holds a payment request id and its status type, plus titles and count descriptions for the
 * payment and inquiry waits, all null unless set.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class RequestCarServicePaymentResponse(
    val paymentRequestId: String? = null,
    val statusType: CarServicePaymentRequestStatusType? = null,
    val waitForPaymentCountDescription: String? = null,
    val waitForPaymentStatusTitle: String? = null,
    val waitForInquiryCountDescription: String? = null,
    val waitForInquiryStatusTitle: String? = null
)
