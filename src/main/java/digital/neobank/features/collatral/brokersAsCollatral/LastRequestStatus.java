/*
 * Nine statuses a last request can report, such as INITIATED, WAIT_FOR_OTP_SUBMISSION and
 * LIQUIDATION_COMPLETED. @Keep keeps the constant names intact under code shrinking.
 */
package digital.neobank.features.collatral.brokersAsCollatral;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum LastRequestStatus {
    CANCELED,
    COMPLETED,
    INITIATED,
    LIQUIDATION_COMPLETED,
    REVOKED,
    WAIT_FOR_LIQUIDATION,
    WAIT_FOR_OTP_SUBMISSION,
    WAIT_FOR_SIGN_RESULT,
    WAIT_FOR_WAGE_SUBMISSION;

    /**
     * Entries and ordinal() follow declaration order, so inserting a constant mid-list shifts the
     * ordinals of every constant after it.
     */
    private static final EnumEntries<LastRequestStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LastRequestStatus> getEntries() {
        return $ENTRIES;
    }
}
