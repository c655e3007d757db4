/*
 * Holds one bill's details for a service term: amount, identifiers, organization, expiry and
 * payment state. @Keep stops code shrinking from removing the class. isOtherBill and
 * settlementModes are var, so they can change after construction.
 */
package digital.neobank.features.billPaymentNew

import androidx.annotation.Keep

@Keep
data class BillServicesTermResponseDto(
    val amount: String,
    val billId: String,
    val desc: String,
    val org: String,
    val orgCode: String,
    val expirationDate: String,
    val myBilling: MyBillingResponseDto?,
    val paid: Boolean?,
    val paymentId: String,
    var isOtherBill: Boolean = false,
    var settlementModes: SettlementModeResponse?
) {
    companion object {
        /**
         * Builds a placeholder with every string empty, all nullable fields null and isOtherBill
         * false.
         */
        fun createEmpty(): BillServicesTermResponseDto {
            return BillServicesTermResponseDto(
                amount = "",
                billId = "",
                desc = "",
                org = "",
                orgCode = "",
                expirationDate = "",
                myBilling = null,
                paid = null,
                paymentId = "",
                isOtherBill = false,
                settlementModes = null
            )
        }
    }
}
