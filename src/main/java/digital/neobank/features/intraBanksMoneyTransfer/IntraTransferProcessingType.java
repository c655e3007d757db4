package digital.neobank.features.intraBanksMoneyTransfer;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

@Keep
public enum IntraTransferProcessingType {
    SATNA,
    PAYA,
    POL,
    INTERNAL,
    SATNA_PLUS,
    SATNA_ULTRA,
    SHETAB;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.fromValues(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
