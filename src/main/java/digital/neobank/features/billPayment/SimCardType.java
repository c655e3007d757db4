/*
 * Enum with two constants, POSTPAID and PREPAID; getEntries returns the single list built from
 * values() when the class loads.
 */
package digital.neobank.features.billPayment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

@Keep
public enum SimCardType {
    POSTPAID,
    PREPAID;

    private static final EnumEntries<SimCardType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SimCardType> getEntries() {
        return $ENTRIES;
    }
}
