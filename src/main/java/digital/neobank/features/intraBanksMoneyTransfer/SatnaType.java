package digital.neobank.features.intraBanksMoneyTransfer;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

@Keep
public enum SatnaType {
    SATNA_PLUS,
    SATNA_ULTRA;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.fromValues(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
