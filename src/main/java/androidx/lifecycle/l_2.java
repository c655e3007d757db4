/*
 * Builds a lookup table once, at class initialization, from each x_2.a_2 constant's ordinal to a
 * fixed case number from 1 to 7, so a switch can branch on these numbers instead of on the enum
 * itself.
 */
package androidx.lifecycle;

// Maps lifecycle event ordinals to switch case indices.
public abstract class l_2 {
    /**
     * The length always equals the constant count, so every ordinal is a valid index; slots of
     * constants not listed stay 0.
     */
    public static final int[] $SwitchMap$androidx$lifecycle$x_2$a_2;

    static {
        int[] ordinals = new int[x_2.a_2.values().length];
        // Each store is guarded separately, so a constant missing at run time throws
        // NoSuchFieldError only for its own slot, which stays 0, and class initialization still
        // completes.
        try {
            ordinals[x_2.a_2.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, ON_START's slot holds 2, so a lookup by ON_START.ordinal() yields case
            // 2 whatever that ordinal is.
            ordinals[x_2.a_2.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[x_2.a_2.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[x_2.a_2.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[x_2.a_2.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[x_2.a_2.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[x_2.a_2.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$x_2$a_2 = ordinals;
    }
}
