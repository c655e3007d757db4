/*
 * Builds, once when the class loads, an array indexed by AutoPaymentServiceAppStatus ordinal that
 * maps UPCOMING, AVAILABLE and UPGRADE_REQUIRED to 1, 2 and 3, while any other constant keeps 0.
 */
package digital.neobank.features.directDebit;

// Ordinal lookup table used by switches over AutoPaymentServiceAppStatus.
public abstract class AutoPaymentServiceAppStatusMap {
    public static final int[] $SwitchMap$digital$neobank$features$directDebit$AutoPaymentServiceAppStatus;

    static {
        int[] is = new int[AutoPaymentServiceAppStatus.values().length];
        // Each entry has its own try, so a missing constant raises NoSuchFieldError, which is
        // swallowed; that slot stays 0 and the others still fill.
        try {
            is[AutoPaymentServiceAppStatus.UPCOMING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[AutoPaymentServiceAppStatus.AVAILABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[AutoPaymentServiceAppStatus.UPGRADE_REQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$features$directDebit$AutoPaymentServiceAppStatus = is;
    }
}
