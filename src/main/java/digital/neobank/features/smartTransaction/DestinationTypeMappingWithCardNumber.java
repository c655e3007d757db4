/*
 * Builds, at class load, an int table indexed by DestinationType ordinal with SHEBA 1, CARD_NUMBER
 * 2 and BANK_ACCOUNT 3. The same case number therefore means a different constant here than in
 * DestinationTypeMappingAlt, where 1 is CARD_NUMBER.
 */
package digital.neobank.features.smartTransaction;

import digital.neobank.core.util.DestinationType;

// Ordinal lookup table used by switches over DestinationType.
public abstract class DestinationTypeMappingWithCardNumber {
    public static final int[] $SwitchMap$digital$neobank$core$util$DestinationType;

    static {
        int[] iArr = new int[DestinationType.values().length];
        try {
            iArr[DestinationType.SHEBA.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DestinationType.CARD_NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[DestinationType.BANK_ACCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        // UNKNOWN gets no entry in this table, so its slot stays 0 along with any other unlisted
        // constant.
        $SwitchMap$digital$neobank$core$util$DestinationType = iArr;
    }
}
