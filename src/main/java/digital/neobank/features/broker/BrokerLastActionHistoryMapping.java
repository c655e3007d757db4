/*
 * Fills a table once, at class load, that maps each listed LastActionHistory constant's ordinal to
 * a case number from 1 to 4.
 */
package digital.neobank.features.broker;

// Maps LastActionHistory ordinals to the case labels used by switch statements.
public abstract class BrokerLastActionHistoryMapping {
    public static final int[] $SwitchMap$digital$neobank$features$broker$LastActionHistory;

    static {
        // Sized from values(), so any slot not assigned below keeps the default 0, which matches
        // none of the case numbers.
        int[] mapping = new int[LastActionHistory.values().length];
        // Each assignment has its own try, so a constant missing at run time, which throws
        // NoSuchFieldError, leaves only its own slot at 0 while the others are still filled.
        try {
            mapping[LastActionHistory.WAIT_FOR_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LastActionHistory.WAIT_FOR_ISSUANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LastActionHistory.WAIT_FOR_REDEMPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LastActionHistory.WAIT_FOR_BOTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$features$broker$LastActionHistory = mapping;
    }
}
