package digital.neobank.features.smartTransaction;

import androidx.annotation.Keep;

import enumsupport.EnumEntries;
import enumsupport.EnumEntriesBuilder;

/**
 * Name-preserved; only two issuers exist, so new ones need handling wherever this is switched
 * over.
 */
@Keep
public enum SyncIssuer {
    SYSTEM,
    USER;


    private static final EnumEntries entries = EnumEntriesBuilder.from(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
