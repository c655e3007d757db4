package digital.neobank.features.profile.newEPromissoryNote;

import androidx.annotation.Keep;

import enumentries.EnumEntriesFactory;
import enumentries.EnumEntryList;

@Keep
public enum EPNDocumentType {
    PROMISSORY,
    ENDORSEMENT,
    GUARANTEE,
    GRADUAL_SETTLEMENT,
    COMPLETE_SETTLEMENT;
    
    /**
     * Lists the constants in declaration order, so adding or reordering them changes this list.
     */
    private static final EnumEntryList entries = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
