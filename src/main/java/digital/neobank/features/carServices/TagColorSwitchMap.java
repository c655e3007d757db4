/*
 * Builds a table from each TagColor ordinal to a fixed case number (BLUE 1, GREEN 2, GRAY 3, RED
 * 4), so a switch over TagColor can branch on these numbers instead of on the ordinals themselves.
 */
package digital.neobank.features.carServices;

// Maps TagColor ordinals to the case numbers used by switch statements.
public abstract class TagColorSwitchMap {
    public static final int[] $SwitchMap$digital$neobank$features$carServices$TagColor;

    static {
        // Colors without an assignment keep 0, and each assignment sits in its own try so that a
        // missing constant skips only its own entry.
        int[] map = new int[TagColor.values().length];
        try {
            map[TagColor.BLUE.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            map[TagColor.GREEN.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            map[TagColor.GRAY.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            map[TagColor.RED.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$digital$neobank$features$carServices$TagColor = map;
    }
}
