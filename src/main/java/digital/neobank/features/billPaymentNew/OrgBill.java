/*
 * Nine constants listed alphabetically, so ordinals run from 0 for BRANCH to 8 for WATER, and
 * getEntries returns them in that order.
 */
package digital.neobank.features.billPaymentNew;

import androidx.annotation.Keep;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum OrgBill {
    BRANCH,
    HAMRAHE_AVAL,
    IRANCELL,
    NIGC,
    OTHER,
    RIGHTEL,
    SHAHRDARI,
    TELECOM,
    WATER;

    private static final EnumEntries<OrgBill> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OrgBill> getEntries() {
        return $ENTRIES;
    }
}
