/*
 * Names the two car service stages, INQUIRY and PAYMENT; getEntries returns a list built once from
 * values().
 */
package digital.neobank.features.carServices;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum CarServiceStage {
    INQUIRY,
    PAYMENT;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
