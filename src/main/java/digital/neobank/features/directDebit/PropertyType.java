package digital.neobank.features.directDebit;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

@Keep
public enum PropertyType {
    SIMPLE,
    IRR;
    
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
