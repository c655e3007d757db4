package digital.neobank.features.carServices;

import androidx.annotation.Keep;

import enumsupport.EnumEntries;
import enumsupport.EnumEntriesFactory;

@Keep
public enum CarServiceStage {
    INQUIRY,
    PAYMENT;
    
    /**
     * INQUIRY is ordinal 0 and PAYMENT is ordinal 1.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
