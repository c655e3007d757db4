/*
 * Builds a lookup from DestinationType ordinals to switch case numbers: SHEBA to 1, CARD_NUMBER to
 * 2 and BANK_ACCOUNT to 3. Any other constant keeps 0, the array default.
 */
package digital.neobank.features.standingOrder.smart;

import digital.neobank.core.util.DestinationType;

public /* synthetic */ abstract class CardDestinationTypeOrdinalMap {
    public static final int[] $SwitchMap$digital$neobank$core$util$DestinationType;

    static {
        int[] mapping = new int[DestinationType.values().length];
        // Each entry has its own try, so a constant that is absent from the enum at run time
        // leaves its slot at 0 instead of failing class initialization.
        try {
            mapping[DestinationType.SHEBA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DestinationType.CARD_NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DestinationType.BANK_ACCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$core$util$DestinationType = mapping;
    }
}
