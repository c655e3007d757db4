/*
 * Holds the details of a finished external bill payment; every field is nullable with a null
 * default, so a response missing any of them still builds.
 */
package digital.neobank.features.billPaymentNew.redesign

import androidx.annotation.Keep

@Keep
data class ExternalPaymentResponse(
    val amount: Double? = null,
    val billId: String? = null,
    val billType: BillTypes? = null,
    val description: String? = null,
    val payId: String? = null,
    val pecPaymentRef: String? = null,
    val sourceAccountHolderName: String? = null,
    val sourceAccountNo: String? = null,
    val traceCode: String? = null,
    val transactionKey: String? = null,
    val myBillingName: String? = null,
    val transactionTime: String? = null,
    val status: BillPaymentStatus? = null,
)
