/*
 * Lists the states a cheque can be in and maps each one to a display label and a color resource.
 */
package digital.neobank.features.collatral

import android.content.Context
import androidx.annotation.Keep
import digital.neobank.R

@Keep
enum class ChequeStatusType {
    COMPLETED ,
    WAIT_FOR_RETURN ,
    RETURNED ,
    WAIT_FOR_CASHING,
    CASHED ,
    BOUNCED,
    PARTIAL_BOUNCED,
    CANCELED ,
    INQUIRY,
    INQUIRY_FAILED,
    WAIT_FOR_CONFIRM;

    /**
     * Returns a localized label and a color resource id, not a resolved color, so showing it needs
     * a lookup such as ContextCompat.getColor. CANCELED, BOUNCED and PARTIAL_BOUNCED share the
     * failed color, while WAIT_FOR_RETURN, CASHED and WAIT_FOR_CASHING share the pending color.
     * INQUIRY, INQUIRY_FAILED and WAIT_FOR_CONFIRM fall to the else branch and get no label and a
     * color id of 0.
     */
    fun getTextAndColor(context: Context): Pair<String, Int> {
        return when (this) {
            COMPLETED -> Pair(context.getString(R.string.cheque_status_completed),R.color.cheque_status_completed)
            CANCELED -> Pair(context.getString(R.string.cheque_status_canceled),R.color.cheque_status_failed)
            RETURNED -> Pair(context.getString(R.string.cheque_status_returned),R.color.cheque_status_returned)
            WAIT_FOR_RETURN -> Pair(context.getString(R.string.cheque_status_wait_for_return),R.color.cheque_status_pending)
            CASHED -> Pair(context.getString(R.string.cheque_status_cashed),R.color.cheque_status_pending)
            WAIT_FOR_CASHING -> Pair(context.getString(R.string.cheque_status_wait_for_cashing),R.color.cheque_status_pending)
            BOUNCED -> Pair(context.getString(R.string.cheque_status_bounced),R.color.cheque_status_failed)
            PARTIAL_BOUNCED -> Pair(context.getString(R.string.cheque_status_partial_bounced),R.color.cheque_status_failed)
            else -> Pair("", 0)
        }
    }
}
