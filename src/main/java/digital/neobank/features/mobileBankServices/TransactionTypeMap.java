/*
 * Builds a table from TransactionType ordinal to a fixed case label once, when the class loads:
 * SATNA 1, PAYA 2, INTERNAL 3. Any other constant stays 0.
 */
package digital.neobank.features.mobileBankServices;

public abstract class TransactionTypeMap {
    // Maps TransactionType ordinals to the case labels used by switches over TransactionType.
    public static final int[] $SwitchMap$digital$neobank$features$mobileBankServices$TransactionType;

    static {
        int[] mapping = new int[TransactionType.values().length];
        // Each lookup has its own try block, so a constant missing at run time only leaves its
        // slot at 0 and does not stop class initialisation.
        try {
            mapping[TransactionType.SATNA.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TransactionType.PAYA.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TransactionType.INTERNAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$digital$neobank$features$mobileBankServices$TransactionType = mapping;
    }
}
