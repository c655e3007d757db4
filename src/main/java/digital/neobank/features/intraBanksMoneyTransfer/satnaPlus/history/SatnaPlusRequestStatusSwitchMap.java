/*
 * Builds a lookup array once, at class initialization, that turns a SatnaPlusRequestStatus ordinal
 * into a small case number so code can switch on a status through the array. Indices are ordinals
 * and the assigned values run from 1 for FAILED to 7 for NEW.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history;

import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusRequestStatus;

public abstract class SatnaPlusRequestStatusSwitchMap {

    /**
     * Any ordinal not assigned below keeps the default 0, which matches no numbered case; an enum
     * constant not listed here therefore reads 0.
     */
    public static final int[] $SwitchMap$digital$neobank$features$intraBanksMoneyTransfer$SatnaPlusRequestStatus;

    // Maps each status ordinal to its switch case index.
    static {
        // Sized from values().length so every ordinal has a slot and no index can overflow.
        int[] mapping = new int[SatnaPlusRequestStatus.values().length];
        // Each lookup sits in its own try, so a constant missing from the enum class loaded at
        // runtime raises NoSuchFieldError only for that entry and the remaining statuses are still
        // mapped.
        try {
            mapping[SatnaPlusRequestStatus.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SatnaPlusRequestStatus.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SatnaPlusRequestStatus.REJECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SatnaPlusRequestStatus.WAIT_FOR_VERIFY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SatnaPlusRequestStatus.VERIFIED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SatnaPlusRequestStatus.COMPLETED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SatnaPlusRequestStatus.NEW.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$features$intraBanksMoneyTransfer$SatnaPlusRequestStatus = mapping;
    }
}
