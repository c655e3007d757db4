package digital.neobank.features.directDebit

import android.content.Context
import androidx.annotation.Keep
import resources.Strings

@Keep
enum class AutoPaymentServiceAppStatus {
    UPCOMING, AVAILABLE, UPGRADE_REQUIRED;

    /**
     * Exhaustive when: adding a constant breaks compilation until it gets a label string here.
     */
    fun getText(context: Context): String =
        when (this) {
            UPCOMING -> context.getString(Strings.autoPaymentStatusUpcoming)
            AVAILABLE -> context.getString(Strings.autoPaymentStatusAvailable)
            UPGRADE_REQUIRED -> context.getString(Strings.autoPaymentStatusUpgradeRequired)
        }
}
