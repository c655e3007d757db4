package digital.neobank.features.broker;

import androidx.annotation.Keep;

@Keep
public enum BrokerActionType {
    ISSUE,
    CANCEL,
    FUND_REGISTER,
    PROFIT,
    NON,
    REVOKE_COLLATERALIZED_FUND,
    COLLATERALIZE_FUND;

    private static final EnumSupport.EnumEntryList entries = EnumSupport.EnumEntriesFactory.of(values());

    public static EnumSupport.EnumEntryList getEntries() {
        return entries;
    }
}
