/*
 * Maps six SatnaPlusRequestStatus constants, FAILED through REJECTED, to case numbers 1 to 6 in a
 * table indexed by ordinal. Any other constant's slot stays 0 and matches no case.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

// Ordinal lookup table for switch statements over SatnaPlusRequestStatus.
public abstract class SatnaPlusRequestStatusMapping {

    public static final int[] $SwitchMap$digital$neobank$features$intraBanksMoneyTransfer$SatnaPlusRequestStatus;

    static {
        // The table is sized by values().length, so every ordinal has a slot, including constants
        // with no case number.
        int[] ordinals = new int[SatnaPlusRequestStatus.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time leaves only its
        // own slot 0 while the rest are still filled.
        try {
            ordinals[SatnaPlusRequestStatus.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[SatnaPlusRequestStatus.WAIT_FOR_VERIFY.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[SatnaPlusRequestStatus.VERIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[SatnaPlusRequestStatus.COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[SatnaPlusRequestStatus.CANCELLED.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[SatnaPlusRequestStatus.REJECTED.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$digital$neobank$features$intraBanksMoneyTransfer$SatnaPlusRequestStatus = ordinals;
    }
}
