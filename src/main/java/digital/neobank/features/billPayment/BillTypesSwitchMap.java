/*
 * Builds a lookup table once, when the class loads, from BillTypes ordinals to the case numbers 1
 * to 7 that switches over bill types read.
 */
package digital.neobank.features.billPayment;

// Maps each BillTypes ordinal to the case index used by switches over bill types.
public abstract class BillTypesSwitchMap {
    public static final int[] BILL_TYPES;

    static {
        // The array is sized to the enum's constant count; any slot left unassigned keeps 0, which
        // matches no case, so that type takes a switch's default branch.
        int[] mapping = new int[BillTypes.values().length];
        // A NoSuchFieldError for a constant absent at run time is caught, so that slot stays 0 and
        // class loading does not fail.
        try {
            mapping[BillTypes.TELECOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BillTypes.HAMRAHE_AVAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BillTypes.IRANCELL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BillTypes.RIGHTEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BillTypes.WATER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BillTypes.BRANCH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BillTypes.NIGC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        BILL_TYPES = mapping;
    }
}
