/*
 * Seven processing types for a transfer, with a cached entries list; @Keep stops code shrinking
 * from removing the constants.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum IntraTransferProcessingType {
    /**
     * Declaration order fixes each ordinal, from SATNA 0 to SHETAB 6.
     */
    SATNA,
    PAYA,
    POL,
    INTERNAL,
    SATNA_PLUS,
    SATNA_ULTRA,
    SHETAB;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
