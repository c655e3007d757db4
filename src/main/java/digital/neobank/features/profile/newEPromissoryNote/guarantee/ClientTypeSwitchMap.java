/*
 * Builds a table indexed by ClientType ordinal that gives BANKINO case number 1 and COMPANY case
 * number 2. Every other ordinal keeps the array default of 0. The table is sized from values(), so
 * it grows with the enum.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee;

import digital.neobank.features.profile.newEPromissoryNote.ClientType;

public abstract class ClientTypeSwitchMap {
    // Maps each ClientType ordinal to its switch case index
    public static final int[] $SwitchMap$digital$neobank$features$profile$newEPromissoryNote$ClientType;

    static {
        int[] ordinals = new int[ClientType.values().length];
        try {
            // NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead of
            // failing class initialization.
            ordinals[ClientType.BANKINO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ClientType.COMPANY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$features$profile$newEPromissoryNote$ClientType = ordinals;
    }
}
