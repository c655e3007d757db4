/*
 * Lists the states a receipt can be in and maps each one to a display label and a color resource
 * for showing it.
 */
package digital.neobank.features.profile.document.drugStore

import android.content.Context
import androidx.annotation.Keep
import digital.neobank.R

@Keep
enum class ReceiptItemStatus {
    REQUESTED, APPROVED, VERIFIED, PAYED, WAITING_FOR_PAYMENT, WAITING_FOR_ISSUE,
    CANCELLED, EXPIRED, IN_LOAN_PROCESS, REJECTED, SETTLED, WAIT_FOR_SETTLEMENT, WAIT_FOR_VERIFY;

    /**
     * Returns the label paired with a color resource id. SETTLED and WAIT_FOR_VERIFY return an
     * empty label with the default color. The when covers every constant, so a new constant needs
     * its own branch here.
     */
    fun getTextAndColor(context: Context): kotlin.Pair<String, Int> = when (this) {
        CANCELLED -> context.getString(R.string.cancelled) to R.color.status_pending
        REJECTED -> context.getString(R.string.rejected) to R.color.status_default
        EXPIRED -> context.getString(R.string.expired) to R.color.status_expired
        IN_LOAN_PROCESS -> context.getString(R.string.in_loan_process) to R.color.status_pending
        SETTLED -> "" to R.color.status_default
        WAIT_FOR_SETTLEMENT -> context.getString(R.string.wait_for_settlement) to R.color.status_pending
        WAIT_FOR_VERIFY -> "" to R.color.status_default
        REQUESTED -> context.getString(R.string.receipt_requested) to R.color.status_pending
        APPROVED -> context.getString(R.string.receipt_approved) to R.color.status_waiting
        VERIFIED -> context.getString(R.string.receipt_verified) to R.color.status_default
        PAYED -> context.getString(R.string.paid) to R.color.status_default
        WAITING_FOR_PAYMENT -> context.getString(R.string.receipt_waiting_for_payment) to R.color.status_waiting
        WAITING_FOR_ISSUE -> context.getString(R.string.receipt_waiting_for_issue) to R.color.status_waiting
    }
}
