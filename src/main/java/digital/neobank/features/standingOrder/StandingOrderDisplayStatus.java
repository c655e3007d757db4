/*
 * Lists the statuses shown to the user and maps each to string resources for a label and a
 * message.
 */
package digital.neobank.features.standingOrder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import digital.neobank.R;

public enum StandingOrderDisplayStatus {
    ACTIVE,
    CANCELED,
    COMPLETED,
    DISABLED,
    FINISHED,
    NEW,
    FAILED;

    /**
     * Built once from values() and shared by every call to getEntries.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * CANCELED and FINISHED share one label; every other constant, ACTIVE and NEW included,
     * returns the same id as DISABLED.
     */
    public final int getLabelResId() {
        switch (this) {
            case CANCELED:
            case FINISHED:
                return R.string.canceledOrFinishedLabel;
            case DISABLED:
                return R.string.disabledLabel;
            default:
                return R.string.disabledLabel;
        }
    }

    /**
     * CANCELED, FINISHED and DISABLED each have their own message; all other constants fall back
     * to the DISABLED message.
     */
    public final int getMessageResId() {
        switch (this) {
            case CANCELED:
                return R.string.canceledMessage;
            case FINISHED:
                return R.string.finishedMessage;
            case DISABLED:
                return R.string.disabledMessage;
            default:
                return R.string.disabledMessage;
        }
    }
}
