/*
 * Builds a lookup from MandateStatus ordinal to a small case number once, at class load. A switch
 * on table[status.ordinal()] then sees 1 for ICS_PASSED, 2 for DEBT_PASSED, 3 for PENDING, 4 for
 * SIGNED and 0 for any other status.
 */
package digital.neobank.features.lifeStyle;

import digital.neobank.features.directDebit.MandateStatus;

// Maps MandateStatus ordinals to switch case indices.
public abstract class MandateStatusMapping {
    public static final int[] $SwitchMap$digital$neobank$features$directDebit$MandateStatus;

    static {
        int[] is = new int[MandateStatus.values().length];
        // Each assignment is guarded separately. If a constant is absent from the MandateStatus
        // class loaded at run time, the NoSuchFieldError is swallowed, that entry stays 0, and the
        // remaining entries are still filled.
        try {
            is[MandateStatus.ICS_PASSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MandateStatus.DEBT_PASSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MandateStatus.PENDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[MandateStatus.SIGNED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$features$directDebit$MandateStatus = is;
    }
}
