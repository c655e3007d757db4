package digital.neobank.features.profile.newEPromissoryNote;

import androidx.annotation.Keep;

import enumentries.EnumEntriesFactory;
import enumentries.EnumEntryList;

@Keep
public enum InquiryStatusType {
    FAILED,
    NEW,
    NOT_VERIFIED,
    VERIFIED;
    
    private static final EnumEntryList entries = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
