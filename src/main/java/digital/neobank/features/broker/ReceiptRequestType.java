package digital.neobank.features.broker;

import androidx.annotation.Keep;

@Keep
public enum ReceiptRequestType {
    ISSUE,
    CANCEL,
    FUND_COLLATERAL_REQUEST;

    private static final EnumEntriesHolder.EnumEntryList $ENTRIES = EnumEntriesHolder.EnumEntriesFactory.entriesOf(values());

    public static EnumEntriesHolder.EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
