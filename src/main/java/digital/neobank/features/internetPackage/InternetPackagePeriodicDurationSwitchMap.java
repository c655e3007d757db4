/*
 * Fixed table from each PeriodicDuration constant's ordinal to a case number from 1 to 13, in the
 * order FAV, DAILY, TWO_DAILY, THREE_DAILY, WEEKLY, HALF_MONTHLY, MONTHLY, TWO_MONTHLY, QUARTERLY,
 * FOUR_MONTHLY, SEMI_ANNUAL, YEARLY, NONE, used to branch on the duration.
 */
package digital.neobank.features.internetPackage;

public abstract class InternetPackagePeriodicDurationSwitchMap {
    /**
     * Looked up by ordinal(); a constant not listed below maps to 0.
     */
    public static final int[] $SwitchMap$digital$neobank$features$internetPackage$PeriodicDuration;

    static {
        // One slot per constant from values(), so adding a constant grows the array, and the new
        // slot reads 0 until an entry is added.
        int[] iArr = new int[PeriodicDuration.values().length];
        // Each assignment is wrapped on its own so that a NoSuchFieldError for one constant leaves
        // only that slot at 0 and the rest still filled.
        try {
            iArr[PeriodicDuration.FAV.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PeriodicDuration.DAILY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PeriodicDuration.TWO_DAILY.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[PeriodicDuration.THREE_DAILY.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[PeriodicDuration.WEEKLY.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[PeriodicDuration.HALF_MONTHLY.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[PeriodicDuration.MONTHLY.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[PeriodicDuration.TWO_MONTHLY.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[PeriodicDuration.QUARTERLY.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[PeriodicDuration.FOUR_MONTHLY.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr[PeriodicDuration.SEMI_ANNUAL.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr[PeriodicDuration.YEARLY.ordinal()] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        // NONE takes the last number, 13; its place here sets only the case number, not the enum's
        // ordinal.
        try {
            iArr[PeriodicDuration.NONE.ordinal()] = 13;
        } catch (NoSuchFieldError unused13) {
        }
        $SwitchMap$digital$neobank$features$internetPackage$PeriodicDuration = iArr;
    }
}
