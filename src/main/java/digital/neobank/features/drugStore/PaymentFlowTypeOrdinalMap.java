/*
 * Builds, once when the class loads, an array indexed by PaymentOptionFlowType ordinal.
 * ADVANCE_MONEY_STEPS maps to 1, INTERNAL_CONFIRMATION to 2 and RECEIPTS_LIST to 3, so a switch
 * can branch on fixed small numbers. Every other ordinal keeps the default value 0.
 */
package digital.neobank.features.drugStore;

import digital.neobank.features.profile.document.drugStore.PaymentOptionFlowType;

// Maps PaymentOptionFlowType ordinals to switch case indices.
public abstract class PaymentFlowTypeOrdinalMap {
    public static final int[] $SwitchMap$digital$neobank$features$profile$document$drugStore$PaymentOptionFlowType;
    static {
        int[] mapping = new int[PaymentOptionFlowType.values().length];
        // If this constant does not exist in the enum at run time, the error is swallowed and its
        // slot stays 0 rather than failing class initialization.
        try {
            mapping[PaymentOptionFlowType.ADVANCE_MONEY_STEPS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PaymentOptionFlowType.INTERNAL_CONFIRMATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PaymentOptionFlowType.RECEIPTS_LIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$features$profile$document$drugStore$PaymentOptionFlowType = mapping;
    }
}
