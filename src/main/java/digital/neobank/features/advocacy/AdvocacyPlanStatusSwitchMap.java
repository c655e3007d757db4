/*
 * Builds, once at class initialization, a table from AdvocacyPlanStatus ordinals to the case
 * numbers 1 to 4 that switch statements use.
 */
package digital.neobank.features.advocacy;

public abstract class AdvocacyPlanStatusSwitchMap {
    /**
     * Indexed by ordinal. Any constant not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$digital$neobank$features$advocacy$AdvocacyPlanStatus;

    static {
        // Sized from values(), so every ordinal is a valid index.
        int[] map = new int[AdvocacyPlanStatus.values().length];
        try {
            // Each assignment sits in its own try block, so a constant missing at runtime throws
            // NoSuchFieldError, leaves its slot 0 and does not stop the remaining assignments.
            map[AdvocacyPlanStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AdvocacyPlanStatus.CONFIRMED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AdvocacyPlanStatus.AWAITING_CONFIRMATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AdvocacyPlanStatus.AWAITING_REVOCATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$features$advocacy$AdvocacyPlanStatus = map;
    }
}
