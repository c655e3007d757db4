package digital.neobank.features.profile.newEPromissoryNote;

import androidx.annotation.Keep;

import java.io.Serializable;

import enumentries.EnumEntriesFactory;
import enumentries.EnumEntryList;

@Keep
public enum ClientType implements Serializable {
    BANKINO,
    COMPANY,
    INDIVIDUAL;
    
    /**
     * Built once from values(), in declaration order, so reordering the constants changes the
     * entry order.
     */
    private static final EnumEntryList entries = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
