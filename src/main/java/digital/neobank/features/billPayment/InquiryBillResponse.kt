/*
 * Holds the data returned for a bill: amount, ids, mid and last terms, organisation, paid flag,
 * settlement modes and service status. Every field is nullable and defaults to null, except
 * settlementModes, which defaults to an empty list.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed during code shrinking.
 */
@Keep
data class InquiryBillResponse(
    val amount: String? = null,
    val billId: String? = null,
    val midTerm: Term? = null,
    val lastTerm: Term? = null,
    val desc: String? = null,
    val expirationDate: String? = null,
    val myBilling: MyBillingResponse? = null,
    val org: OrgBill? = null,
    val orgCode: String? = null,
    val paid: Boolean? = null,
    val paymentId: String? = null,
    val settlementModes: List<SettlementModeResponse>? = listOf(),
    val isConnected: Boolean? = null,
    val extraFee: Long? = null,
    val serviceStatus: String? = null,
    val serviceStatusMessage: String? = null,
)
