/*
 * Two broker kinds, INVEST and TERM_DEPOSIT; getEntries returns the same list each time, built
 * once at class load with INVEST first.
 */
package digital.neobank.features.broker;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum BrokerType {
    INVEST,
    TERM_DEPOSIT;

    private static final EnumEntries<BrokerType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BrokerType> getEntries() {
        return entries;
    }
}
