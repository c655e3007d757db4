/*
 * Maps each TransactionStatus ordinal to a fixed case number, so switches over the status use
 * numbers that do not move when the enum's declaration order changes: REVERSED 1, FAILED 2,
 * MANUAL_CHECK 3, IN_PROGRESS 4, PURCHASED 5.
 */
package digital.neobank.features.internetPackage;

public abstract class TransactionStatusSwitchMap {
    public static final int[] $SwitchMap$digital$neobank$features$internetPackage$TransactionStatus;

    static {
        // Sized by values().length when the class loads, so it covers every constant present at
        // that time; unlisted constants read 0.
        $SwitchMap$digital$neobank$features$internetPackage$TransactionStatus = new int[TransactionStatus.values().length];
        try {
            // Example: whatever ordinal REVERSED has, reading the array at that ordinal yields 1.
            TransactionStatusSwitchMap.$SwitchMap$digital$neobank$features$internetPackage$TransactionStatus[TransactionStatus.REVERSED.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            // A NoSuchFieldError here skips only this entry; FAILED's slot stays 0 and the later
            // entries still run.
            TransactionStatusSwitchMap.$SwitchMap$digital$neobank$features$internetPackage$TransactionStatus[TransactionStatus.FAILED.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            TransactionStatusSwitchMap.$SwitchMap$digital$neobank$features$internetPackage$TransactionStatus[TransactionStatus.MANUAL_CHECK.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            TransactionStatusSwitchMap.$SwitchMap$digital$neobank$features$internetPackage$TransactionStatus[TransactionStatus.IN_PROGRESS.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            TransactionStatusSwitchMap.$SwitchMap$digital$neobank$features$internetPackage$TransactionStatus[TransactionStatus.PURCHASED.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
    }
}
