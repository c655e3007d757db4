/*
 * Seven status values for a receipt, covering waiting for verification or settlement, in loan
 * process, settled, rejected, expired and cancelled. They are exposed as an EnumEntries list that
 * is built once.
 */
package digital.neobank.features.profile.document.drugStore;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ReceiptRejectResponse {

    CANCELLED,
    EXPIRED,
    IN_LOAN_PROCESS,
    REJECTED,
    SETTLED,
    WAIT_FOR_SETTLEMENT,
    WAIT_FOR_VERIFY;

    private static final EnumEntries<ReceiptRejectResponse> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ReceiptRejectResponse> getEntries() {
        return ENTRIES;
    }

}
