package digital.neobank.features.directDebit;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

@Keep
public enum DirectDebitRequestStatus {
    ACTIVE,
    CANCELLED,
    WAIT_FOR_VERIFY,
    EXPIRED;
    
    /**
     * The entries list is built once from values() when the class is initialised.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
