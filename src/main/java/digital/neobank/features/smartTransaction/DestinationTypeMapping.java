/*
 * Fills, once at class load, an int table indexed by DestinationType ordinal: SHEBA maps to 1,
 * BANK_ACCOUNT to 2, and every other constant keeps 0.
 */
package digital.neobank.features.smartTransaction;

import digital.neobank.core.util.DestinationType;

// Ordinal lookup table used by switches over DestinationType.
public abstract class DestinationTypeMapping {
    public static final int[] $SwitchMap$digital$neobank$core$util$DestinationType;

    static {
        int[] iArr = new int[DestinationType.values().length];
        // A constant missing from the enum at run time throws NoSuchFieldError; catching it leaves
        // that slot 0 and lets the next assignment run.
        try {
            iArr[DestinationType.SHEBA.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DestinationType.BANK_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$digital$neobank$core$util$DestinationType = iArr;
    }
}
