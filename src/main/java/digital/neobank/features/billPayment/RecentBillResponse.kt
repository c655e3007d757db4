/*
 * Describes one recent bill: its name, type, identifiers and billing details, each optional and
 * null by default.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class RecentBillResponse(
    val name: String? = null,
    val billType: BillTypes? = null,
    val billIdentifier: String? = null,
    val billId: String? = null,
    val paymentId: String? = null,
    val myBillingResponse: MyBillingResponse? = null
)
