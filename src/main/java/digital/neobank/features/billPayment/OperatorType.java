/*
 * Enum of four constants marked @Keep; getEntries hands out the one list built from values() when
 * the class loads, in declaration order.
 */
package digital.neobank.features.billPayment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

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
