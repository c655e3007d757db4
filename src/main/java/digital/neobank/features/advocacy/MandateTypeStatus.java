/*
 * Lists three mandate types, one more than AdvocacyPlanType, exposed in declaration order through
 * getEntries.
 */
package digital.neobank.features.advocacy;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum MandateTypeStatus {
    DIRECT_DEBIT,
    PROXY_FUND_BLOCK,
    PROXY_MINIMUM_BALANCE;

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Built once from values() at class initialization and reused for each getEntries call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
