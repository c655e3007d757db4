/*
 * Two SATNA variants, SATNA_PLUS and SATNA_ULTRA, with a cached entries list; @Keep protects them
 * from code shrinking.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SatnaType {
    SATNA_PLUS,
    SATNA_ULTRA;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
