/*
 * Maps each CardStatusTag ordinal to a fixed case number from 1 to 9, so the number read from the
 * array does not depend on the enum's declaration order.
 */
package digital.neobank.core.util;

public abstract class CardStatusTagMap {
    public static final int[] $SwitchMap$digital$neobank$core$util$CardStatusTag;

    static {
        // The array is sized by the runtime constant count, and any slot not set below stays 0.
        // Each write has its own try, so a constant missing at runtime leaves only its own slot at
        // 0 while the rest still fill in. For example, ARCHIVED gets 4 whatever its ordinal is.
        int[] ordinalMap = new int[CardStatusTag.values().length];
        try {
            ordinalMap[CardStatusTag.VERIFICATION_PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[CardStatusTag.ACTIVATION_PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[CardStatusTag.RETURNED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[CardStatusTag.ARCHIVED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[CardStatusTag.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[CardStatusTag.REQUEST_REJECTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[CardStatusTag.DEACTIVATED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[CardStatusTag.BLOCKED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[CardStatusTag.ACTIVE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$core$util$CardStatusTag = ordinalMap;
    }
}
