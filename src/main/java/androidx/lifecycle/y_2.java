/*
 * Builds a second ordinal-to-case table for x_2.a_2, with each store guarded so that a constant
 * absent at run time leaves its slot 0.
 */
package androidx.lifecycle;

// Maps lifecycle event ordinals to switch case indices.
public abstract class y_2 {
    /**
     * The numbering differs from l_2's table for the same enum: here ON_STOP is 2 and ON_START is
     * 3, so the two arrays are not interchangeable, and each must be read only by the switch
     * written against it.
     */
    public static final int[] $SwitchMap$androidx$lifecycle$x_2$a_2;

    static {
        int[] ordinals = new int[x_2.a_2.values().length];
        try {
            ordinals[x_2.a_2.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[x_2.a_2.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[x_2.a_2.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[x_2.a_2.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[x_2.a_2.ON_RESUME.ordinal()] = 5;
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
