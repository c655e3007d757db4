/*
 * Holds an auto-payment update: bill type, amount limit, saved-bill id and an optional settlement
 * mode.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
    data class UpdateAutoPaymentRequest(
        val autoPaymentBillType: String,
        val billAmountLimit: Double,
        val myBillingId: Long,
        val settlementMode: SettlementModeResponse? = null
    )
