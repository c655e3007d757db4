/*
 * Fixed table from Status ordinals to case numbers where only SUCCESSFUL is set, to 1, and every
 * other Status constant stays 0.
 */
package digital.neobank.features.internetPackage;

public abstract class InternetPackageStatusSwitchMap2 {
    public static final int[] $SwitchMap$digital$neobank$features$internetPackage$Status;

    static {
        int[] iArr = new int[Status.values().length];
        try {
            iArr[Status.SUCCESSFUL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$digital$neobank$features$internetPackage$Status = iArr;
    }
}
