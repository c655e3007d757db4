/*
 * Maps each LimitTransactionType ordinal to a switch case number: 1 for ATM, 2 for IPG and 3 for
 * POS. The table is filled once, at class load. A constant missing at runtime leaves its slot at 0
 * instead of failing class loading.
 */
package digital.neobank.features.myCards;

public abstract class LimitTransactionTypeSwitchMap {
    public static final int[] $SwitchMap$digital$neobank$features$myCards$LimitTransactionType;

    static {
        int[] mapping = new int[LimitTransactionType.values().length];
        try {
            mapping[LimitTransactionType.ATM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LimitTransactionType.IPG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LimitTransactionType.POS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$features$myCards$LimitTransactionType = mapping;
    }
}
