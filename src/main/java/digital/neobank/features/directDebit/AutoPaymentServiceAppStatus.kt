/*
 * Lists the availability states an auto-payment service can report. getText turns each state into
 * a label from the given context's string resources, so the label follows the app's current
 * language.
 */
package digital.neobank.features.directDebit

import digital.neobank.R

import android.content.Context
import androidx.annotation.Keep

@Keep
enum class AutoPaymentServiceAppStatus {
    UPCOMING, AVAILABLE, UPGRADE_REQUIRED;

    fun getText(context: Context): String =
        when (this) {
            UPCOMING -> context.getString(R.string.autoPaymentStatusUpcoming)
            AVAILABLE -> context.getString(R.string.autoPaymentStatusAvailable)
            UPGRADE_REQUIRED -> context.getString(R.string.autoPaymentStatusUpgradeRequired)
        }
}
