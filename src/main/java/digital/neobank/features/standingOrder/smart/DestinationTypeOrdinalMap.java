/*
 * Maps DestinationType ordinals to switch case numbers, SHEBA to 1 and BANK_ACCOUNT to 2.
 * CARD_NUMBER and every other constant keep 0, which matches no case numbered from 1.
 */
package digital.neobank.features.standingOrder.smart;

import digital.neobank.core.util.DestinationType;

public /* synthetic */ abstract class DestinationTypeOrdinalMap {
    public static final int[] $SwitchMap$digital$neobank$core$util$DestinationType;

    static {
        int[] mapping = new int[DestinationType.values().length];
        // A NoSuchFieldError from a constant missing at run time is swallowed, so that slot simply
        // stays 0.
        try {
            mapping[DestinationType.SHEBA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DestinationType.BANK_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$core$util$DestinationType = mapping;
    }
}
