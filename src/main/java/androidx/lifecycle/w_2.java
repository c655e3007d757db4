/*
 * Builds a table at class initialization from each x_2.b_2 constant's ordinal to a case number 1
 * to 5, with each store guarded against a constant missing at run time.
 */
package androidx.lifecycle;

// Maps lifecycle state ordinals to switch case indices.
public abstract class w_2 {
    /**
     * The numbers follow the listing order here, not the enum's order: CREATED maps to 1, while
     * INITIALIZED maps to 5.
     */
    public static final int[] $SwitchMap$androidx$lifecycle$x_2$b_2;

    static {
        int[] ordinals = new int[x_2.b_2.values().length];
        try {
            ordinals[x_2.b_2.CREATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[x_2.b_2.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[x_2.b_2.RESUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[x_2.b_2.DESTROYED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[x_2.b_2.INITIALIZED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$x_2$b_2 = ordinals;
    }
}
