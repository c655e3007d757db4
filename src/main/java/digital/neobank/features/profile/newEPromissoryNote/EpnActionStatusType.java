package digital.neobank.features.profile.newEPromissoryNote;

import androidx.annotation.Keep;

import enumentries.EnumEntriesFactory;
import enumentries.EnumEntryList;

@Keep
public enum EpnActionStatusType {
    NEW,
    WAITING,
    COMPLETED,
    FAILED;
    
    /**
     * Kept in declaration order, so insertions shift every later position.
     */
    private static final EnumEntryList entries = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
