/*
 * Holds the same ordinal-to-case mapping as PaymentFlowTypeOrdinalMap, in a separate class with
 * its own array. The array is sized to the enum's constant count and filled once in the static
 * initializer. Constants without an entry map to 0.
 */
package digital.neobank.features.drugStore;

import digital.neobank.features.profile.document.drugStore.PaymentOptionFlowType;

// Maps PaymentOptionFlowType ordinals to switch case indices.
public abstract class PaymentFlowTypeOrdinalMapCopy {
    public static final int[] $SwitchMap$digital$neobank$features$profile$document$drugStore$PaymentOptionFlowType;
    static {
        int[] mapping = new int[PaymentOptionFlowType.values().length];
        // Each lookup sits in its own try block, so one absent constant leaves only its own slot
        // at 0 and the others are still set.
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
