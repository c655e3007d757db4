/*
 * Maps each fund-collateral request status to three display resources: a label, a date caption and
 * a tag color. getText and getDate resolve strings through the given Context, while getTagColor
 * returns only a color resource id. Every when lists all constants with no else branch, so a new
 * constant will not compile until all three mappings cover it.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import android.content.Context
import androidx.annotation.Keep
import digital.neobank.R

@Keep
enum class FundCollateralStatus {
    WAIT_FOR_LIQUIDATION,
    INITIATED,
    WAIT_FOR_SIGN_RESULT,
    WAIT_FOR_WAGE_SUBMISSION,
    WAIT_FOR_OTP_SUBMISSION,
    COMPLETED,
    CANCELED,
    LIQUIDATION_COMPLETED,
    REVOKED
    ;

    fun getText(context: Context): String {
        return context.getString(
            when (this) {
                WAIT_FOR_LIQUIDATION -> R.string.wait_for_liquidation
                // The four in-progress states share one label, so the text alone does not tell
                // them apart.
                INITIATED -> R.string.processing
                WAIT_FOR_SIGN_RESULT -> R.string.processing
                WAIT_FOR_WAGE_SUBMISSION -> R.string.processing
                WAIT_FOR_OTP_SUBMISSION -> R.string.processing
                COMPLETED -> R.string.loan_status_completed
                REVOKED -> R.string.revoked
                CANCELED -> R.string.request_canceled
                LIQUIDATION_COMPLETED -> R.string.liquidation_completed
            }
        )
    }

    fun getDate(context: Context): String {
        return context.getString(
            when (this) {
                WAIT_FOR_LIQUIDATION -> R.string.date_descriptor
                INITIATED -> R.string.request_date_descriptor
                WAIT_FOR_SIGN_RESULT -> R.string.request_date_descriptor
                WAIT_FOR_WAGE_SUBMISSION -> R.string.request_date_descriptor
                WAIT_FOR_OTP_SUBMISSION -> R.string.request_date_descriptor
                COMPLETED -> R.string.date_descriptor
                REVOKED -> R.string.date_descriptor
                // CANCELED, not REVOKED, gets the revoke date caption; REVOKED uses the generic
                // one.
                CANCELED -> R.string.revoke_date_descriptor
                LIQUIDATION_COMPLETED -> R.string.date_descriptor
            }
        )
    }

    /**
     * Returns a resource id, not a resolved color value, so the caller must resolve it before
     * drawing.
     */
    fun getTagColor(): Int {
        return when (this) {
            WAIT_FOR_LIQUIDATION -> R.color.colorWaiting
            INITIATED -> R.color.colorInProgress
            WAIT_FOR_SIGN_RESULT -> R.color.colorInProgress
            WAIT_FOR_WAGE_SUBMISSION -> R.color.colorInProgress
            WAIT_FOR_OTP_SUBMISSION -> R.color.colorInProgress
            COMPLETED -> R.color.colorSuccess
            // REVOKED shares the success color with COMPLETED.
            REVOKED -> R.color.colorSuccess
            CANCELED -> R.color.colorCanceled
            LIQUIDATION_COMPLETED -> R.color.colorLiquidation
        }
    }
}
