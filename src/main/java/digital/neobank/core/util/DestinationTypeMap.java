/*
 * Gives each DestinationType constant a fixed case number indexed by its ordinal, from
 * BANK_ACCOUNT as 1 through UNKNOWN as 4. Slots never set stay 0.
 */
package digital.neobank.core.util;

public abstract class DestinationTypeMap {
    public static final int[] $SwitchMap$digital$neobank$core$util$DestinationType;

    static {
        int[] ordinalMap = new int[DestinationType.values().length];
        // A constant absent at runtime raises NoSuchFieldError, which is caught so only that slot
        // stays 0.
        try {
            ordinalMap[DestinationType.BANK_ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[DestinationType.SHEBA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[DestinationType.CARD_NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[DestinationType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$core$util$DestinationType = ordinalMap;
    }
}
