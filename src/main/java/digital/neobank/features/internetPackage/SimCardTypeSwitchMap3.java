/*
 * Translates each SimCardType constant's ordinal into a fixed case number, 1 for POST_PAID and 2
 * for PRE_PAID, so a switch can branch on these numbers whatever order the constants are declared
 * in.
 */
package digital.neobank.features.internetPackage;

public abstract class SimCardTypeSwitchMap3 {
    public static final int[] $SwitchMap$digital$neobank$features$internetPackage$SimCardType;

    static {
        $SwitchMap$digital$neobank$features$internetPackage$SimCardType = new int[SimCardType.values().length];
        try {
            // A NoSuchFieldError is caught so the table still loads if a constant is absent at run
            // time; that constant's slot stays 0.
            $SwitchMap$digital$neobank$features$internetPackage$SimCardType[SimCardType.POST_PAID.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            $SwitchMap$digital$neobank$features$internetPackage$SimCardType[SimCardType.PRE_PAID.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
    }
}
