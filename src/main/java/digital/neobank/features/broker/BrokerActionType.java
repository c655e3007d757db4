/*
 * Seven action kinds, kept under their declared names by @Keep when code is shrunk; getEntries
 * returns one shared list built at class load, ISSUE first and COLLATERALIZE_FUND last.
 */
package digital.neobank.features.broker;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum BrokerActionType {
    ISSUE,
    CANCEL,
    FUND_REGISTER,
    PROFIT,
    NON,
    REVOKE_COLLATERALIZED_FUND,
    COLLATERALIZE_FUND;

    private static final EnumEntries<BrokerActionType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BrokerActionType> getEntries() {
        return entries;
    }
}
