/*
 * Three request kinds, ISSUE, CANCEL and NON, kept under their declared names; getEntries returns
 * one shared list in that order.
 */
package digital.neobank.features.broker;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum BrokerRequestType {
    ISSUE,
    CANCEL,
    NON;

    private static final EnumEntries<BrokerRequestType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BrokerRequestType> getEntries() {
        return entries;
    }
}
