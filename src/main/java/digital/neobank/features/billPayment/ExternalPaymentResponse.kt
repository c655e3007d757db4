/*
 * Holds the details of an external bill payment, from amount and bill type to account holder,
 * trace code and status, as a plain data class whose fields are all nullable with null defaults.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class ExternalPaymentResponse(
        val amount: Double? = null,
        val billId: String? = null,
        val billType: BillTypes? = null,
        val description: String? = null,
        val payId: String? = null,
        val paymentId: String? = null,
        val pecPaymentRef: String? = null,
        val sourceAccountHolderName: String? = null,
        val sourceAccountNo: String? = null,
        val traceCode: String? = null,
        val transactionKey: String? = null,
        val myBillingName: String? = null,
        val transactionTime: String? = null,
        val status: BillPaymentStatus? = null,
)
