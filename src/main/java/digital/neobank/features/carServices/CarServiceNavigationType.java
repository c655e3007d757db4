package digital.neobank.features.carServices;

import androidx.annotation.Keep;

import enumsupport.EnumEntries;
import enumsupport.EnumEntriesFactory;

@Keep
public enum CarServiceNavigationType {
    CREATE_REQUEST,
    VIEW_LAST_REQUEST;
    
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
