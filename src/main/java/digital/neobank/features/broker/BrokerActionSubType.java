/*
 * Three action sub-kinds, ISSUE, CANCEL_BY_UNIT and CANCEL_BY_AMOUNT, of which one travels as the
 * actionType argument of ActionToBrokerConfirmAction.
 */
package digital.neobank.features.broker;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum BrokerActionSubType {
    ISSUE,
    CANCEL_BY_UNIT,
    CANCEL_BY_AMOUNT;

    /**
     * Built once at class load from values(), so the list keeps declaration order.
     */
    private static final EnumEntries<BrokerActionSubType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BrokerActionSubType> getEntries() {
        return entries;
    }
}
