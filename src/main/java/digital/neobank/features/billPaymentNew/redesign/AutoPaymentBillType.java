/*
 * Six constants whose declaration order, not alphabetical, sets ordinals from 0 for HAMRAHE_AVAL
 * to 5 for RIGHTEL and fixes the getEntries order.
 */
package digital.neobank.features.billPaymentNew.redesign;

import androidx.annotation.Keep;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AutoPaymentBillType {
    HAMRAHE_AVAL,
    TELECOM,
    BRANCH,
    NIGC,
    IRANCELL,
    RIGHTEL;

    private static final EnumEntries<AutoPaymentBillType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AutoPaymentBillType> getEntries() {
        return $ENTRIES;
    }
}
