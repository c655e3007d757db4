/*
 * A second StepStatus ordinal-to-case table, built once at class load, numbering seven statuses
 * from 1 to 7 in its own order; any status not listed keeps 0.
 */
package digital.neobank.features.loans.installmentLoan;

import digital.neobank.features.advanceMoney.StepStatus;

public abstract class StepStatusOrdinalMappingTwo {
    public static final int[] $SwitchMap$digital$neobank$features$advanceMoney$StepStatus;

    static {
        // The numbers differ from StepStatusOrdinalMappingOne: SUCCEEDED is 5 here but 1 there, so
        // the two tables are not interchangeable. A missing constant is skipped by its catch.
        int[] is = new int[StepStatus.values().length];
        try {
            is[StepStatus.NOT_STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StepStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[StepStatus.IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[StepStatus.EXPIRED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[StepStatus.SUCCEEDED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[StepStatus.DEADLINE_REACHED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[StepStatus.WAIT_TO_START.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$features$advanceMoney$StepStatus = is;
    }
}
