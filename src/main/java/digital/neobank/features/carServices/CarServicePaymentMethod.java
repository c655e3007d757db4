/*
 * Lists the two car service payment methods, DETAILED and TOTAL, and returns them through
 * getEntries as a list built once from values().
 */
package digital.neobank.features.carServices;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum CarServicePaymentMethod {
    DETAILED,
    TOTAL;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
