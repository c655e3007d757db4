/*
 * Holds the outcome of a bill-payment balance check: the balance, the bill and its amounts, costs,
 * a top-up flag and messages. Every field is nullable and defaults to null, so a partly filled
 * instance still builds.
 */
package digital.neobank.features.billPayment

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BalanceCheckResponse(
    val availableBalance: Long? = null,
    val billAmount: Long? = null,
    val billId: String? = null,
    val billIdentifier: String? = null,
    val billType: BillTypes? = null,
    val hintMessage: String? = null,
    val ipgTopUpAmount: Long? = null,
    val paymentId: String? = null,
    val settlementModeCost: Long? = null,
    val settlementCost: Long? = null,
    val topUpRequired: Boolean? = null,
    val topUpWarningMessage: String? = null,
    val totalAmount: Long? = null
) : Parcelable
