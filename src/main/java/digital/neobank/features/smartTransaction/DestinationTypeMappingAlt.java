/*
 * Fills, in the static initializer, an int table indexed by DestinationType ordinal: CARD_NUMBER
 * 1, SHEBA 2, BANK_ACCOUNT 3, UNKNOWN 4.
 */
package digital.neobank.features.smartTransaction;

import digital.neobank.core.util.DestinationType;

// Ordinal lookup table used by switches over DestinationType.
public abstract class DestinationTypeMappingAlt {
    public static final int[] $SwitchMap$digital$neobank$core$util$DestinationType;

    static {
        // Sized from values().length, so any constant not assigned below keeps 0.
        int[] iArr = new int[DestinationType.values().length];
        try {
            iArr[DestinationType.CARD_NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DestinationType.SHEBA.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[DestinationType.BANK_ACCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        // Each assignment has its own try, so a missing UNKNOWN constant, for example, leaves the
        // other three entries set.
        try {
            iArr[DestinationType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$digital$neobank$core$util$DestinationType = iArr;
    }
}
