/*
 * Two constants, POSTPAID at ordinal 0 and PREPAID at 1; valueOf is case-sensitive, so only these
 * uppercase spellings resolve.
 */
package digital.neobank.features.billPaymentNew.redesign;

import androidx.annotation.Keep;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SimCardType {
    POSTPAID,
    PREPAID;

    private static final EnumEntries<SimCardType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SimCardType> getEntries() {
        return $ENTRIES;
    }
}
