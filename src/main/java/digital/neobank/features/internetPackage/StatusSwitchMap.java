/*
 * Maps each Status ordinal to a case number: FAILED 1, IN_PROGRESS 2, SUCCESSFUL 3.
 */
package digital.neobank.features.internetPackage;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$digital$neobank$features$internetPackage$Status;

    static {
        // The array has one slot per Status constant; any constant not listed here keeps the
        // default 0, which matches no case number.
        $SwitchMap$digital$neobank$features$internetPackage$Status = new int[Status.values().length];
        try {
            // Each assignment sits in its own try, so a missing constant leaves only its own slot
            // at 0 while the other slots are still filled.
            StatusSwitchMap.$SwitchMap$digital$neobank$features$internetPackage$Status[Status.FAILED.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            StatusSwitchMap.$SwitchMap$digital$neobank$features$internetPackage$Status[Status.IN_PROGRESS.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            StatusSwitchMap.$SwitchMap$digital$neobank$features$internetPackage$Status[Status.SUCCESSFUL.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
    }
}
