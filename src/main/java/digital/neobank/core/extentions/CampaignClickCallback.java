/*
 * Builds two lookup tables at class load that turn enum ordinals into small fixed case numbers. A
 * switch over either enum can then branch on a stable int instead of on the ordinal values
 * themselves.
 */
package digital.neobank.core.extentions;

import digital.neobank.features.broker.IncomeType;
import digital.neobank.features.home.AlignmentType;

// Ordinal lookup tables used by switches over AlignmentType and IncomeType.
public abstract class CampaignClickCallback {
    /**
     * Indexed by AlignmentType ordinal: RIGHT gives 1, LEFT 2 and CENTER 3. Any other constant
     * keeps 0, so it matches no numbered case.
     */
    public static final int[] $SwitchMap$digital$neobank$features$home$AlignmentType;
    public static final int[] $SwitchMap$digital$neobank$features$broker$IncomeType;

    static {
        // Sized from values(), so every ordinal that exists at run time is a valid index, even if
        // constants are added or reordered.
        int[] alignmentTypes = new int[AlignmentType.values().length];
        // Each assignment has its own guard. If a constant no longer exists at run time, the
        // NoSuchFieldError is swallowed and only that slot stays 0, while the other entries are
        // still filled.
        try {
            alignmentTypes[AlignmentType.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            alignmentTypes[AlignmentType.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            alignmentTypes[AlignmentType.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$features$home$AlignmentType = alignmentTypes;
        // Uses the same scheme for IncomeType: FIXED maps to 1 and VARIABLE to 2.
        int[] incomeTypes = new int[IncomeType.values().length];
        try {
            incomeTypes[IncomeType.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            incomeTypes[IncomeType.VARIABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$features$broker$IncomeType = incomeTypes;
    }
}
