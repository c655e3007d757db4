/*
 * Lists the two advocacy plan kinds. getEntries exposes them as an EnumEntries list in declaration
 * order.
 */
package digital.neobank.features.advocacy;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AdvocacyPlanType {
    PROXY_FUND_BLOCK,
    PROXY_MINIMUM_BALANCE;

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Built once at class initialization from values(), so repeated calls return the same list.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
