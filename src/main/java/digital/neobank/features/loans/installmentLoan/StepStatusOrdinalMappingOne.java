/*
 * Builds, once at class load, a table from StepStatus ordinal to a case number from 1 to 6 for a
 * switch to use. Statuses not listed, such as WAIT_TO_START, keep 0.
 */
package digital.neobank.features.loans.installmentLoan;

import digital.neobank.features.advanceMoney.StepStatus;

public abstract class StepStatusOrdinalMappingOne {
    public static final int[] $SwitchMap$digital$neobank$features$advanceMoney$StepStatus;

    static {
        // Sized by values().length so every ordinal has a slot. Each assignment sits in its own
        // try, so a constant missing at runtime is skipped instead of failing class
        // initialisation.
        int[] is = new int[StepStatus.values().length];
        try {
            is[StepStatus.SUCCEEDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StepStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[StepStatus.EXPIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[StepStatus.IN_PROGRESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[StepStatus.NOT_STARTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[StepStatus.DEADLINE_REACHED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$features$advanceMoney$StepStatus = is;
    }
}
