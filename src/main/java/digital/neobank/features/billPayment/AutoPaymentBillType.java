/*
 * Lists six bill types for automatic payment; ENTRIES wraps values() once, so getEntries returns
 * the same immutable list instead of a fresh array copy on each call.
 */
package digital.neobank.features.billPayment;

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

    private static final EnumEntries<AutoPaymentBillType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AutoPaymentBillType> getEntries() {
        return ENTRIES;
    }
}
