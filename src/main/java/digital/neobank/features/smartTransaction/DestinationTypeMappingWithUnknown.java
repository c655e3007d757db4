/*
 * Builds, at class load, an int table indexed by DestinationType ordinal with CARD_NUMBER 1, SHEBA
 * 2, BANK_ACCOUNT 3 and UNKNOWN 4. These are the same four pairs DestinationTypeMappingAlt holds.
 */
package digital.neobank.features.smartTransaction;

import digital.neobank.core.util.DestinationType;

// Ordinal lookup table used by switches over DestinationType.
public abstract class DestinationTypeMappingWithUnknown {
    public static final int[] $SwitchMap$digital$neobank$core$util$DestinationType;

    static {
        // Every ordinal starts at 0, which stays the entry for any constant not listed here.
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
        // A NoSuchFieldError for a missing constant is swallowed here, so the class still loads
        // and that slot stays 0.
        try {
            iArr[DestinationType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$digital$neobank$core$util$DestinationType = iArr;
    }
}
