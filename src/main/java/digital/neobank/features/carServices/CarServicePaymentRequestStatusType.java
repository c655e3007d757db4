/*
 * Lists the five states of a car service payment request; getEntries returns an EnumEntries list
 * built once from values() at class load, in declaration order.
 */
package digital.neobank.features.carServices;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum CarServicePaymentRequestStatusType {
    COMPLETED,
    WAIT_FOR_COMPLETION,
    WAIT_FOR_PAYMENT,
    WAIT_FOR_REFUND,
    WAIT_FOR_SETTLEMENT;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
