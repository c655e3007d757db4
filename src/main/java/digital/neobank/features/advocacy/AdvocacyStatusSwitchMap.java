/*
 * Builds, once at class initialization, a table from AdvocacyStatus ordinals to switch case
 * numbers. All eight constants shown receive a number from 1 to 8.
 */
package digital.neobank.features.advocacy;

public abstract class AdvocacyStatusSwitchMap {
    /**
     * The numbers do not follow declaration order. For example, EXPIRED has ordinal 7 and maps to
     * 2, while CONFIRMED has ordinal 4 and maps to 4. Reordering the enum therefore moves slots
     * but not case numbers.
     */
    public static final int[] $SwitchMap$digital$neobank$features$advocacy$AdvocacyStatus;

    static {
        // Sized from values(), so every ordinal has a slot. A slot left unassigned would read as
        // 0.
        int[] map = new int[AdvocacyStatus.values().length];
        try {
            // Each assignment is guarded separately, so a NoSuchFieldError for one constant leaves
            // only that slot at 0.
            map[AdvocacyStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AdvocacyStatus.EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AdvocacyStatus.REJECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AdvocacyStatus.CONFIRMED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AdvocacyStatus.CONDITIONS_MET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AdvocacyStatus.REVOKED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AdvocacyStatus.AWAITING_CONFIRMATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AdvocacyStatus.AWAITING_REVOCATION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        // Published only after all eight assignments have run.
        $SwitchMap$digital$neobank$features$advocacy$AdvocacyStatus = map;
    }
}
