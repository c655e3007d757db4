/*
 * Builds a lookup table from AppThemeMode ordinals to case numbers, so a switch over the theme
 * mode can index this array: NIGHT maps to 1, DAY to 2 and OS to 3.
 */
package digital.neobank.features.profile;

public abstract class AppThemeModeMappings {
    public static final int[] $SwitchMap$digital$neobank$features$profile$AppThemeMode;

    static {
        int[] iArr = new int[AppThemeMode.values().length];
        // Each assignment is guarded on its own, so a constant missing at runtime leaves its slot
        // at 0 instead of failing class initialization.
        try {
            iArr[AppThemeMode.NIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AppThemeMode.DAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AppThemeMode.OS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$features$profile$AppThemeMode = iArr;
    }
}
