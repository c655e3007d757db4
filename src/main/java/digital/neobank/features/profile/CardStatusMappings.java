/*
 * Builds one CardStatusTag lookup table when the class loads, indexed by ordinal and holding case
 * numbers 1 to 9. The order differs from CardRequestStatusMappings, so one constant gets different
 * numbers in the two tables: BLOCKED is 6 here and 8 there. Unlisted or absent constants stay 0,
 * because a NoSuchFieldError skips only its own assignment.
 */
package digital.neobank.features.profile;

import digital.neobank.core.util.CardStatusTag;

public abstract class CardStatusMappings {
    /**
     * Assigned once, after all nine slots have been tried.
     */
    public static final int[] $SwitchMap$digital$neobank$core$util$CardStatusTag;

    static {
        int[] is = new int[CardStatusTag.values().length];
        try {
            is[CardStatusTag.ARCHIVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardStatusTag.ACTIVATION_PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardStatusTag.TERMINATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardStatusTag.RETURNED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardStatusTag.VERIFICATION_PENDING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardStatusTag.BLOCKED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardStatusTag.REQUEST_REJECTED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardStatusTag.ACTIVE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardStatusTag.DEACTIVATED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$core$util$CardStatusTag = is;
    }
}
