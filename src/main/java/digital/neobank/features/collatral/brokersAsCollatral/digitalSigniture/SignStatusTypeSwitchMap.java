package digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture;

import digital.neobank.features.collatral.brokersAsCollatral.SignStatusType;

// Maps each SignStatusType ordinal to its case index for switch statements.
public abstract class SignStatusTypeSwitchMap {
    /**
     * Indexed by SignStatusType ordinal; entries hold 1 to 4, and any constant not listed keeps 0,
     * which matches no case label.
     */
    public static final int[] $SwitchMap$digital$neobank$features$collatral$brokersAsCollatral$SignStatusType;

    static {
        // Sized from values() at run time, so adding an enum constant never overflows the array.
        int[] nArray = new int[SignStatusType.values().length];
        // Each lookup is guarded separately so a constant missing at run time leaves its slot at 0
        // instead of failing class initialisation.
        try {
            nArray[SignStatusType.WAITING.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            nArray[SignStatusType.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            nArray[SignStatusType.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            nArray[SignStatusType.DIGEST.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        $SwitchMap$digital$neobank$features$collatral$brokersAsCollatral$SignStatusType = nArray;
    }
}
