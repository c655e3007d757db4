/*
 * Six request states, WAIT_FOR_VERIFY first and NON last; @Keep preserves the constant names when
 * code is shrunk, and entries lists them in that order.
 */
package digital.neobank.features.broker;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum BrokerRequestStatus {
    WAIT_FOR_VERIFY,
    VERIFIED,
    ADMIN_REJECTED,
    SYSTEM_REJECTED,
    REMOVED,
    NON;

    private static final EnumEntries<BrokerRequestStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BrokerRequestStatus> getEntries() {
        return entries;
    }
}
