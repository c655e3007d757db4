package digital.neobank.features.smartTransaction;

import androidx.annotation.Keep;

import enumsupport.EnumEntries;
import enumsupport.EnumEntriesBuilder;

/**
 * Name-preserved because the constant names may be matched as strings.
 */
@Keep
public enum SmartTransactionsType {
    CARD_TO_CARD,
    INTRA,
    INTERNAL;


    private static final EnumEntries entries = EnumEntriesBuilder.from(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
