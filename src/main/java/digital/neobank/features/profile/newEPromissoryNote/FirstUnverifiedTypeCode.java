package digital.neobank.features.profile.newEPromissoryNote;

import androidx.annotation.Keep;

import enumentries.EnumEntriesFactory;
import enumentries.EnumEntryList;

@Keep
public enum FirstUnverifiedTypeCode {
    BLACK_LIST,
    CHEQUE,
    CORE_ACCOUNT,
    FRAUDULENT,
    IS_LIVE,
    LOAN,
    SANA,
    SHAHKAR,
    SIGN_CERTIFICATE,
    SUSPECTED;
    
    /**
     * Built from values() in declaration order, so new constants should be appended to keep
     * existing positions.
     */
    private static final EnumEntryList entries = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
