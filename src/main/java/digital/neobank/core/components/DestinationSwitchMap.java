package digital.neobank.core.components;

import digital.neobank.core.util.DestinationType;

public abstract class DestinationSwitchMap {
    public static final int[] $SwitchMap$digital$neobank$core$util$DestinationType;

    static {
        // Unmapped constants keep 0 and fall to the default branch of a switch.
        int[] ordinals = new int[DestinationType.values().length];
        try {
            ordinals[DestinationType.BANK_ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave its slot unmapped
        }
        try {
            ordinals[DestinationType.SHEBA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave its slot unmapped
        }
        try {
            ordinals[DestinationType.CARD_NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave its slot unmapped
        }
        $SwitchMap$digital$neobank$core$util$DestinationType = ordinals;
    }
}
