/*
 * Carries a bill inquiry result; every field is nullable and optional, so partial data still
 * builds an instance.
 */
package digital.neobank.features.billPaymentNew.redesign

import androidx.annotation.Keep
import digital.neobank.features.billPaymentNew.OrgBill
import digital.neobank.features.billPaymentNew.SettlementModeResponse

@Keep
data class InquiryBillResponse(
    val amount: String?=null,
    val billId: String?=null,
    val midTerm: Term? = null,
    val lastTerm: Term? = null,
    val desc: String?=null,
    val expirationDate: String?=null,
    val myBilling: MyBillingResponse?=null,
    val org: OrgBill? = null,
    val orgCode: String?=null,
    val paid: Boolean?=null,
    val paymentId: String?=null,
    val settlementModes: List<SettlementModeResponse>? =  emptyList()
)
