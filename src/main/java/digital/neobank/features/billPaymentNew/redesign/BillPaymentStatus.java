/*
 * A single constant, SETTLED, so getEntries returns a one-element list and valueOf accepts only
 * that exact spelling.
 */
package digital.neobank.features.billPaymentNew.redesign;

import androidx.annotation.Keep;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum BillPaymentStatus {
    SETTLED;

    private static final EnumEntries<BillPaymentStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BillPaymentStatus> getEntries() {
        return $ENTRIES;
    }
}
