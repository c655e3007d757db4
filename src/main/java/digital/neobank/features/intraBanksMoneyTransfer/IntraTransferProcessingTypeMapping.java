/*
 * Maps four IntraTransferProcessingType constants to case numbers 1 to 4 in a table indexed by
 * ordinal; the other three constants stay 0, which matches no case.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

// Ordinal lookup table for switch statements over IntraTransferProcessingType.
public abstract class IntraTransferProcessingTypeMapping {

    public static final int[] $SwitchMap$digital$neobank$features$intraBanksMoneyTransfer$IntraTransferProcessingType;

    static {
        // Worked example: SATNA is ordinal 0, PAYA 1, POL 2 and INTERNAL 3, so the finished table
        // is [3, 2, 4, 1, 0, 0, 0].
        int[] ordinals = new int[IntraTransferProcessingType.values().length];
        // A NoSuchFieldError for a constant absent at run time is swallowed, so its slot stays 0
        // and class initialization does not fail.
        try {
            ordinals[IntraTransferProcessingType.INTERNAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[IntraTransferProcessingType.PAYA.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[IntraTransferProcessingType.SATNA.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[IntraTransferProcessingType.POL.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$digital$neobank$features$intraBanksMoneyTransfer$IntraTransferProcessingType = ordinals;
    }
}
