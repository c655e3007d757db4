/*
 * Turns each card status into a DialogTexts built from a main label string, a secondary hint
 * string and a color resource id, all looked up through the given Context. Callers hold a status
 * constant and call getTextAndColor; the optional flag changes only the verification-pending
 * label.
 */
package digital.neobank.core.util

import android.content.Context
import androidx.annotation.Keep
import labels.DialogTexts
import digital.neobank.R

@Keep
enum class CardStatusTag {
    VERIFICATION_PENDING, ACTIVATION_PENDING, RETURNED, ARCHIVED, TERMINATED, REQUEST_REJECTED, DEACTIVATED, BLOCKED, ACTIVE;

    /**
     * Only the VERIFICATION_PENDING branch reads isNeed, and it checks == true, so both null and
     * the default false pick the second label; for example, isNeed = null gives
     * getCardToCardEntryDialogText2.
     */
    fun getTextAndColor(context: Context, isNeed:Boolean?=false): DialogTexts {
        return when (this) {
            VERIFICATION_PENDING -> {
                if (isNeed == true)
                    DialogTexts(
                        context.getString(R.string.getCardToCardEntryDialogText3),
                        context.getString(R.string.cardStatusSecondaryText),
                        R.color.cardStatusActiveColor
                    )
                else
                    DialogTexts(
                        context.getString(R.string.getCardToCardEntryDialogText2),
                        context.getString(R.string.cardStatusSecondaryText),
                        R.color.cardStatusActiveColor
                    )
            }
            // Only ACTIVATION_PENDING, DEACTIVATED and BLOCKED have their own secondary string;
            // every other status shares cardStatusSecondaryText.
            ACTIVATION_PENDING -> DialogTexts(
                context.getString(R.string.cardStatusActivationPending),
                context.getString(R.string.cardStatusActivationPendingHint),
                R.color.cardStatusPendingColor
            )

            // Colors group the statuses: rejected for RETURNED, REQUEST_REJECTED and BLOCKED;
            // pending for ACTIVATION_PENDING and ARCHIVED; inactive for TERMINATED and
            // DEACTIVATED; active for ACTIVE and VERIFICATION_PENDING.
            RETURNED -> DialogTexts(
                context.getString(R.string.cardStatusReturned),
                context.getString(R.string.cardStatusSecondaryText),
                R.color.cardStatusRejectedColor
            )

            ARCHIVED -> DialogTexts(
                context.getString(R.string.cardStatusArchived),
                context.getString(R.string.cardStatusSecondaryText),
                R.color.cardStatusPendingColor
            )

            TERMINATED -> DialogTexts(
                context.getString(R.string.cardStatusTerminated),
                context.getString(R.string.cardStatusSecondaryText),
                R.color.cardStatusInactiveColor
            )

            REQUEST_REJECTED -> DialogTexts(
                context.getString(R.string.cardStatusRequestRejected),
                context.getString(R.string.cardStatusSecondaryText),
                R.color.cardStatusRejectedColor
            )

            DEACTIVATED -> DialogTexts(
                context.getString(R.string.cardStatusDeactivated),
                context.getString(R.string.cardStatusDeactivatedHint),
                R.color.cardStatusInactiveColor
            )

            BLOCKED -> DialogTexts(
                context.getString(R.string.cardStatusBlocked),
                context.getString(R.string.getCardToCardEntryDialogText),
                R.color.cardStatusRejectedColor
            )

            ACTIVE -> DialogTexts(
                context.getString(R.string.cardStatusActive),
                context.getString(R.string.cardStatusSecondaryText),
                R.color.cardStatusActiveColor
            )

            else -> DialogTexts("", "", R.color.cardStatusActiveColor)
        }
    }
}
