/*
 * Builds, once at class load, a table that turns each TermDepositAccountStatus ordinal into a
 * small case number. A switch can then branch on the table value instead of on the enum constant
 * itself.
 */
package digital.neobank.features.broker.termDeposit.create;

import digital.neobank.features.broker.termDeposit.TermDepositAccountStatus;

// Ordinal lookup table used by switches over TermDepositAccountStatus
public abstract class TermDepositAccountStatusMapping {
    public static final int[] $SwitchMap$digital$neobank$features$broker$termDeposit$TermDepositAccountStatus;

    static {
        // The table is sized by the enum's constant count at run time, and any constant not
        // assigned below keeps the default 0, which matches no numbered case.
        int[] ordinals = new int[TermDepositAccountStatus.values().length];
        try {
            // Each assignment sits in its own try, so a constant absent at run time
            // (NoSuchFieldError) skips only its own slot. For example, ACTIVE maps to 1 and
            // OPENING_FAILED maps to 5.
            ordinals[TermDepositAccountStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[TermDepositAccountStatus.ACCOUNT_OPENING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[TermDepositAccountStatus.CONTRACT_SIGNED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[TermDepositAccountStatus.PENDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[TermDepositAccountStatus.OPENING_FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // The static field is published only after all five assignments have run.
        $SwitchMap$digital$neobank$features$broker$termDeposit$TermDepositAccountStatus = ordinals;
    }
}
