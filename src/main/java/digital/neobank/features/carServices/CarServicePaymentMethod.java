package digital.neobank.features.carServices;

import androidx.annotation.Keep;

import enumsupport.EnumEntries;
import enumsupport.EnumEntriesFactory;

@Keep
public enum CarServicePaymentMethod {
    DETAILED,
    TOTAL;
    
    /**
     * The entries list is built once, in declaration order: DETAILED, then TOTAL.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
