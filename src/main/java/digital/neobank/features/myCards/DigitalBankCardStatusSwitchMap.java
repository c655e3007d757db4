/*
 * Maps DigitalBankCardStatus ordinals to case numbers so a switch can branch on them: SUSPENDED,
 * ACTIVATED and BLOCKED become 1, 2 and 3 when the class loads.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.util.DigitalBankCardStatus;

public abstract class DigitalBankCardStatusSwitchMap {

    // Maps each DigitalBankCardStatus ordinal to its switch case number
    public static final int[] $SwitchMap$digital$neobank$core$util$DigitalBankCardStatus;

    static {
        // Any other constant keeps slot 0, and a constant missing at run time is skipped by its
        // catch rather than breaking initialization.
        int[] map = new int[DigitalBankCardStatus.values().length];
        try {
            map[DigitalBankCardStatus.SUSPENDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DigitalBankCardStatus.ACTIVATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DigitalBankCardStatus.BLOCKED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$core$util$DigitalBankCardStatus = map;
    }

}
