/*
 * Builds two lookup tables when the class loads. Each table is indexed by an enum constant's
 * ordinal and holds a fixed case number starting at 1. Each table is as long as its enum's
 * values(), so every ordinal is a valid index, and any constant not listed keeps 0. Each
 * assignment has its own try block, so a constant missing from the enum at run time throws
 * NoSuchFieldError, skips only that slot, and leaves the rest of the table filled.
 */
package digital.neobank.features.profile;

import digital.neobank.core.util.CardStatusTag;
import digital.neobank.core.util.CreateProtectedRequestStatus;

public abstract class CardRequestStatusMappings {
    /**
     * CardStatusTag table with nine constants numbered 1 to 9; for example, the slot at
     * BLOCKED.ordinal() holds 8.
     */
    public static final int[] $SwitchMap$digital$neobank$core$util$CardStatusTag;
    /**
     * CreateProtectedRequestStatus table with three constants numbered 1 to 3; REJECTED holds 3.
     */
    public static final int[] $SwitchMap$digital$neobank$core$util$CreateProtectedRequestStatus;

    static {
        int[] is = new int[CardStatusTag.values().length];
        try {
            is[CardStatusTag.VERIFICATION_PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardStatusTag.ACTIVATION_PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardStatusTag.RETURNED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardStatusTag.ARCHIVED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardStatusTag.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardStatusTag.REQUEST_REJECTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardStatusTag.DEACTIVATED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardStatusTag.BLOCKED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[CardStatusTag.ACTIVE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$core$util$CardStatusTag = is;
        int[] is1 = new int[CreateProtectedRequestStatus.values().length];
        try {
            is1[CreateProtectedRequestStatus.WAIT_FOR_ASSESSMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CreateProtectedRequestStatus.WAIT_FOR_VERIFY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CreateProtectedRequestStatus.REJECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$core$util$CreateProtectedRequestStatus = is1;
    }
}
