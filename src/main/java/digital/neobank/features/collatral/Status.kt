/*
 * Maps the four collateral statuses to localized display strings, either from an enum value
 * through getText or from a raw status name through getTextByType.
 */
package digital.neobank.features.collatral

import android.content.Context
import androidx.annotation.Keep
import digital.neobank.R as RC

@Keep
enum class Status {
    NEW,
    ACTIVE,
    CANCELED,
    REVOKED;

    /**
     * Resolves each constant to its string resource through the given Context.
     */
    fun getText(context: Context): String {
        return when (this) {
            NEW -> context.getString(RC.string.collateral_status_text_registered_not_spended_yet)
            ACTIVE -> context.getString(RC.string.collateral_status_text_active)
            CANCELED -> context.getString(RC.string.collateral_status_text_canceled)
            REVOKED -> context.getString(RC.string.collateral_status_text_revoked_by_collateral_request)
            else -> ""
        }
    }

    companion object {
        /**
         * Matches the exact upper-case names only; any other string, including lower-case or
         * unknown values, yields an empty string rather than throwing.
         */
        fun getTextByType(
            context: Context,
            type: String,
        ): String {
            return when (type) {
                "NEW" -> context.getString(RC.string.collateral_status_text_registered_not_spended_yet)
                "CANCELED" -> context.getString(RC.string.collateral_status_text_canceled)
                "REVOKED" -> context.getString(RC.string.collateral_status_text_revoked_by_collateral_request)
                "ACTIVE" -> context.getString(RC.string.collateral_status_text_active)
                else -> ""
            }
        }
    }
}
