package digital.neobank.features.standingOrder;

import enums.EnumEntries;
import enums.EnumEntriesFactory;
import res.StatusLabelIds;
import res.StatusStringIds;

/**
 * Adds COMPLETED and FAILED beyond the wire status set, so not every display value has a server
 * counterpart.
 */
public enum StandingOrderDisplayStatus {
    ACTIVE,
    CANCELED,
    COMPLETED,
    DISABLED,
    FINISHED,
    NEW,
    FAILED;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * CANCELED and FINISHED share one label. Every value other than CANCELED and FINISHED,
     * including ACTIVE and NEW, falls back to the disabled label.
     */
    public final int getLabelResId() {
        switch (this) {
            case CANCELED:
            case FINISHED:
                return StatusLabelIds.canceledOrFinishedLabel;
            case DISABLED:
                return StatusLabelIds.disabledLabel;
            default:
                return StatusLabelIds.disabledLabel;
        }
    }

    /**
     * Unlike the label, each of the three terminal states has its own message. All other values
     * reuse the disabled message.
     */
    public final int getMessageResId() {
        switch (this) {
            case CANCELED:
                return StatusStringIds.canceledMessage;
            case FINISHED:
                return StatusStringIds.finishedMessage;
            case DISABLED:
                return StatusStringIds.disabledMessage;
            default:
                return StatusStringIds.disabledMessage;
        }
    }
}
