/*
 * Enum of nine constants declared in alphabetical order; getEntries returns the shared list built
 * once from values(), so list positions and ordinals follow that order and inserting a constant
 * shifts those after it.
 */
package digital.neobank.features.billPayment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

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
