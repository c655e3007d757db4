/*
 * Three flow kinds a payment option can lead to: advance money steps, internal confirmation and a
 * receipts list. They are exposed as an EnumEntries list that is built once.
 */
package digital.neobank.features.profile.document.drugStore;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PaymentOptionFlowType {

    ADVANCE_MONEY_STEPS,
    INTERNAL_CONFIRMATION,
    RECEIPTS_LIST;

    private static final EnumEntries<PaymentOptionFlowType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentOptionFlowType> getEntries() {
        return ENTRIES;
    }

}
