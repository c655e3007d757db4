/*
 * Holds a table that turns each CardStatusTag constant into a fixed case number from 1 to 9. The
 * table is filled once when the class loads, so code switching on a tag can index by ordinal and
 * branch on these numbers.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.util.CardStatusTag;

public abstract class CardStatusTagSwitchMap {

    // Maps each CardStatusTag ordinal to its switch case number
    public static final int[] $SwitchMap$digital$neobank$core$util$CardStatusTag;

    static {
        // The array is sized by the run-time constant count; any slot not assigned below stays 0,
        // which matches no case.
        int[] map = new int[CardStatusTag.values().length];
        // Each store is guarded separately, so a constant absent at run time only leaves its slot
        // at 0 instead of failing class initialization.
        try {
            map[CardStatusTag.VERIFICATION_PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CardStatusTag.ACTIVATION_PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CardStatusTag.RETURNED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CardStatusTag.ARCHIVED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[CardStatusTag.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[CardStatusTag.REQUEST_REJECTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[CardStatusTag.DEACTIVATED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[CardStatusTag.BLOCKED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[CardStatusTag.ACTIVE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$core$util$CardStatusTag = map;
    }

}
