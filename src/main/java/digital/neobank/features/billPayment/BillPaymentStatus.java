/*
 * Lists a single payment status, SETTLED; ENTRIES caches it as a one-element list that getEntries
 * returns on every call.
 */
package digital.neobank.features.billPayment;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum BillPaymentStatus {
    SETTLED;

    private static final EnumEntries<BillPaymentStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BillPaymentStatus> getEntries() {
        return ENTRIES;
    }
}
