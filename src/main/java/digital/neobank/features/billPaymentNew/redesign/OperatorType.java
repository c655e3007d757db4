/*
 * Four constants with ordinals from 0 for IRANCELL through 3 for TALIA; getEntries lists them in
 * that declaration order.
 */
package digital.neobank.features.billPaymentNew.redesign;

import androidx.annotation.Keep;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum OperatorType {
    IRANCELL,
    HAMRAHE_AVAL,
    RIGHTEL,
    TALIA;

    private static final EnumEntries<OperatorType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OperatorType> getEntries() {
        return $ENTRIES;
    }
}
